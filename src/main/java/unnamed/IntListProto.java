/*
 * A protobuf-lite message wrapping one repeated long field. dynamicMethod serves the runtime's
 * schema, instance, builder, default and parser requests, and the parser is created once, on first
 * request, and shared afterwards.
 */
package unnamed;

public final class IntListProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final IntListProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * Starts as the shared empty long list, so a new message has no entries.
     */
    public ProtoLongList values = EmptyProtobufList.EMPTY;

    static {
        IntListProto instance = new IntListProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(IntListProto.class, instance);
    }

    private IntListProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Each operation code is shifted down by one; code 1 always reports initialized, and code
        // 2 or any unknown code throws a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new IntListProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Local copy of the volatile field; only when it is null does the code lock the
                // class and check again, so at most one parser is ever stored.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (IntListProto.class) {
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
