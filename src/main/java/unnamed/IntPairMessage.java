package unnamed;

public final class IntPairMessage extends fpc implements MessageLiteOrBuilder {
    public static final IntPairMessage defaultInstance;

    static {
        defaultInstance = new IntPairMessage(0);
        fpc.O(IntPairMessage.class, defaultInstance);
    }

    public int firstValue;
    public int secondValue;

    private IntPairMessage() {
    }

    public IntPairMessage(int i) {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new IntPairMessage(0);
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return fpc.J(IntPairMessage.class);
            default:
                return null;
        }
    }
}
