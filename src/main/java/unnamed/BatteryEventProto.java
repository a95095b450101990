/*
 * Protocol-buffer-lite message for one stored battery event: a level, a plug type, a time-zone id,
 * a timestamp and a power save mode, plus a bit field. A shared default instance is made and
 * registered once during class initialization. dynamicMethod answers the runtime's numbered
 * requests with message info, new instances, builders, the default instance or a lazily made
 * parser.
 */
package unnamed;

public final class BatteryEventProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatteryEventProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public int level;
    public int plugType;
    public String timeZoneId = "";
    public long timestampMillis;
    public int powerSaveMode;

    static {
        BatteryEventProto instance = new BatteryEventProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(BatteryEventProto.class, instance);
    }

    private BatteryEventProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Cases are keyed by method minus one, so method 1 lands in case 0 and method 7 in case 6;
        // method 2 has no case and falls to default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BatteryEventProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (BatteryEventProto.class) {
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
