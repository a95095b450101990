/*
 * A lite protobuf message with time, duration, battery-level and delta fields and two repeated
 * lists. It follows the same code-dispatched dynamicMethod pattern as the other messages here and
 * adds a static parser accessor.
 */
package unnamed;

public final class AppUsageEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AppUsageEvent DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public long timestampMs;
    public long durationMs;
    /**
     * Both repeated fields start as shared empty lists, which must be replaced by a mutable copy
     * before anything is appended.
     */
    public ProtoList details = EmptyProtobufList.EMPTY;
    public int bitField0;
    public long startTimeMillis;
    public long endTimeMillis;
    public int absoluteStartBatteryLevel;
    public int absoluteEndBatteryLevel;
    public long totalDeltaCents;
    public ProtobufList<AppUsageDetail> appDetails = ProtobufArrayList.emptyList();

    static {
        AppUsageEvent instance = new AppUsageEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AppUsageEvent.class, instance);
    }

    private AppUsageEvent() {
    }

    /**
     * The parser is reached through the default instance, so a caller needs no message of its own
     * to parse bytes.
     */
    public static ProtoParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AppUsageEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (AppUsageEvent.class) {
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
