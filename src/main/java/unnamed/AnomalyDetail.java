/*
 * Defines a protobuf-lite message for an anomaly: a timestamp and duration, six strings for
 * category, source, detector, event, source event and tag, and a bit-field int; its registered
 * default backs the builders, parser and message info dynamicMethod returns.
 */
package unnamed;

public final class AnomalyDetail extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AnomalyDetail DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public long timestamp;
    public long duration;
    /**
     * All six strings start as empty strings and both longs at zero, as in the default instance.
     */
    public String category = "";
    public String sourceName = "";
    public String detectorName = "";
    public String eventName = "";
    public String sourceEvent = "";
    public String tag = "";

    static {
        AnomalyDetail instance = new AnomalyDetail();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AnomalyDetail.class, instance);
    }

    private AnomalyDetail() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // For example, method 5 gives case 4, a MessageBuilder seeded with the shared default;
        // method 2 matches no case and ends at default, which throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AnomalyDetail();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (AnomalyDetail.class) {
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
