/*
 * Protobuf-lite message wrapping a repeated list of hints. Because the constructor is private,
 * instances come only from the default, a builder or the parser.
 */
package unnamed;

public final class HintList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final HintList DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * A default HintList reads as an empty list rather than null.
     */
    public ProtoList hints = EmptyProtobufList.EMPTY;

    static {
        HintList instance = new HintList();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(HintList.class, instance);
    }

    private HintList() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new HintList();
            case 4:
                // Each call returns a new builder seeded with the shared default.
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (HintList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                // Once PARSER is set, every later call returns that same parser instance.
                return parser;
            default:
                throw null;
        }
    }
}
