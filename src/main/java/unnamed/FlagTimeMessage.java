/*
 * Protobuf-lite message with a start and end time, a flag and a kind, registered as a default
 * instance and served to the runtime by a dispatch method that also yields builders and a parser.
 */
package unnamed;

public final class FlagTimeMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FlagTimeMessage defaultInstance;

    static {
        defaultInstance = new FlagTimeMessage(0);
        GeneratedMessageLite.registerDefaultInstance(FlagTimeMessage.class, defaultInstance);
    }

    public long startMillis;
    public boolean enabled;
    public long endMillis;
    public int kind;

    private FlagTimeMessage() {
    }

    /**
     * The int value is discarded; this is the constructor used for every instance here.
     */
    public FlagTimeMessage(int i) {
    }

    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Selector 7 minus one is case 6, the parser; selectors 1 and 2 and anything past 7 give
        // null.
        switch (methodToInvoke - 1) {
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", "", "", ""});
            case 3:
                return new FlagTimeMessage(0);
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                return GeneratedMessageLite.parserFor(FlagTimeMessage.class);
            default:
                return null;
        }
    }
}
