/*
 * Protobuf-lite message of a suspended flag, a millisecond timestamp, a source and a session id.
 * The static block creates and registers the shared default, and dynamicMethod serves the
 * runtime's numbered requests.
 */
package unnamed;

public final class WakeLockEventProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WakeLockEventProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public boolean isSuspended;
    public long timestampMillis;
    /**
     * source and sessionId start as empty strings rather than null.
     */
    public String source = "";
    public String sessionId = "";

    static {
        WakeLockEventProto instance = new WakeLockEventProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(WakeLockEventProto.class, instance);
    }

    private WakeLockEventProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Request 1 (case 0) always answers 1 as a byte, the same as in the other
                // messages.
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new WakeLockEventProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reading PARSER once into a local keeps the null check and the return on the same
                // value, even if another thread publishes a parser in the meantime.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (WakeLockEventProto.class) {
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
