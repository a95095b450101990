/*
 * Protobuf-lite message of a nudge event, with fields for the session id, timestamp, battery
 * level, event type, tag, detail and an EarlyWarningTiming. The static block creates the shared
 * default instance and registers it with GeneratedMessageLite. dynamicMethod then answers the
 * runtime's requests for a new instance, a builder, the default instance, the message info or the
 * parser.
 */
package unnamed;

public final class NudgeEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NudgeEvent defaultInstance;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public long sessionId;
    public long timestamp;
    public int batteryLevel;
    public int eventType;
    public String tag = "";
    public String detail = "";
    /**
     * Has no initializer, so it stays null until it is set.
     */
    public EarlyWarningTiming timing;

    static {
        NudgeEvent instance = new NudgeEvent();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(NudgeEvent.class, instance);
    }

    private NudgeEvent() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The selector is shifted down by one, so method 4 reaches case 3; any selector without a
        // case ends in throw null, which raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new NudgeEvent();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile read skips the lock once the parser exists,
                // and the second read under the class lock ensures that only one ParserImpl is
                // created and published.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (NudgeEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(defaultInstance);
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
