/*
 * Defines a protobuf-lite message with one repeated field; the default instance made in the static
 * block is what builders, the parser and the message info are built over.
 */
package unnamed;

/**
 * The value of an encoded list flag (see ListConverter): a list of package names or package-name
 * prefixes in {@code values}.
 */
public final class AllowlistFlag extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final AllowlistFlag DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * Starts as the shared EMPTY list, so a new or default message has no entries rather than a
     * null list.
     */
    public ProtoList values = EmptyProtobufList.EMPTY;

    static {
        DEFAULT_INSTANCE = new AllowlistFlag();
        GeneratedMessageLite.registerDefaultInstance(AllowlistFlag.class, DEFAULT_INSTANCE);
    }

    private AllowlistFlag() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // A new message from method 4 (case 3) also starts with the EMPTY list; only method 7
        // (case 6) creates a parser, and only once.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new AllowlistFlag();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (AllowlistFlag.class) {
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
