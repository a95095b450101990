/*
 * A protobuf-lite message pairing one long value with a repeated list of labels, plus a presence
 * bit field. dynamicMethod answers the runtime's operations, and the parser is built on first
 * request and shared from then on.
 */
package unnamed;

public final class LabeledValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LabeledValue DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public long value;
    /**
     * Starts as the shared empty list, so a new message carries no labels.
     */
    public ProtoList labels = EmptyProtobufList.EMPTY;

    static {
        LabeledValue instance = new LabeledValue();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LabeledValue.class, instance);
    }

    private LabeledValue() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The code is shifted down by one: code 1 always answers 1 for the initialization check,
        // while code 2 and unknown codes throw a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LabeledValue();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile parser once; if null, locks the class and checks again so
                // that only one parser is created and published.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (LabeledValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
