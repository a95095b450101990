/*
 * Protobuf-lite message whose default instance, field a, is made and registered at class load.
 * Method a serves the runtime's numbered requests.
 */
package unnamed;

public final class StatusProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final StatusProto a;
    private static volatile ProtoFactory PARSER;
    public int c;

    static {
        StatusProto instance = new StatusProto();
        a = instance;
        GeneratedMessageLite.registerDefaultInstance(StatusProto.class, instance);
    }

    private StatusProto() {
    }

    @Override
    public final Object a(int method, Object arg) {
        // Shifted by one: request 1 returns byte 1, and request 2 or any unlisted number reaches
        // throw null, a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(a, "", objects);
            case 3:
                return new StatusProto();
            case 4:
                return new MessageBuilder<>(a);
            case 5:
                // Returns the very object registered in the static block.
                return a;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    // A locked re-check, so the first concurrent callers store and share one
                    // ParserImpl.
                    synchronized (StatusProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(a);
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
