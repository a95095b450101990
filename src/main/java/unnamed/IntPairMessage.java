/*
 * Protobuf-lite message holding two ints, with a registered default and a dispatch method
 * returning schema info, instances, builders, the default or a parser.
 */
package unnamed;

public final class IntPairMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final IntPairMessage defaultInstance;

    static {
        defaultInstance = new IntPairMessage(0);
        GeneratedMessageLite.registerDefaultInstance(IntPairMessage.class, defaultInstance);
    }

    public int firstValue;
    public int secondValue;

    private IntPairMessage() {
    }

    /**
     * Ignores its argument; both the default and new instances are built through it.
     */
    public IntPairMessage(int i) {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // For selector 5 the switch sees 4 and returns a builder seeded from the default instance;
        // unmatched values return null.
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
                return GeneratedMessageLite.parserFor(IntPairMessage.class);
            default:
                return null;
        }
    }
}
