/*
 * Protobuf-lite message of a startup session: an id, a startup type and a timings object. One
 * default instance is made at class load, and dynamicMethod returns info, new instances, builders,
 * that instance or the parser as asked.
 */
package unnamed;

public final class StartupSession extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final StartupSession DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public long sessionId;
    public int startupType;
    public Object startupTimings;

    static {
        StartupSession instance = new StartupSession();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(StartupSession.class, instance);
    }

    private StartupSession() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Offset by one: request 2 and unlisted numbers reach throw null, raising
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StartupSession();
            case 4:
                // Each builder starts from DEFAULT_INSTANCE.
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    // A locked second read, so racing first calls agree on a single ParserImpl.
                    synchronized (StartupSession.class) {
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
