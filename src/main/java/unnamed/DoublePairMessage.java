/*
 * Protobuf-lite message holding a lower and an upper double plus a type number, with a dispatch
 * method for schema info, new instances, builders, the registered default and a parser.
 */
package unnamed;

public final class DoublePairMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DoublePairMessage defaultInstance;

    static {
        defaultInstance = new DoublePairMessage(0);
        GeneratedMessageLite.registerDefaultInstance(DoublePairMessage.class, defaultInstance);
    }

    public double minValue;
    public double maxValue;
    public int type;

    private DoublePairMessage() {
    }

    /**
     * The int parameter has no effect; the default instance and new instances both come from here.
     */
    public DoublePairMessage(int i) {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // A selector of 6 becomes case 5 and returns the same registered default each time, while
        // 4 returns a new object per call.
        switch (methodToInvoke - 1) {
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new DoublePairMessage(0);
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(DoublePairMessage.class);
            default:
                return null;
        }
    }
}
