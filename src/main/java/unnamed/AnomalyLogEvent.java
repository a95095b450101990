/*
 * A lite protobuf message holding three submessages (insight log, unrestricted-mode detection log,
 * top power drain apps) and a presence bit field. The static block registers its single default
 * instance, and dynamicMethod serves the library's requests from it: message info, new instances,
 * builders and a lazily created parser.
 */
package unnamed;

public final class AnomalyLogEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AnomalyLogEvent DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0_;
    public InsightLogProto insightLog;
    public UnrestrictedModeDetectionLog unrestrictedModeDetection;
    public TopPowerDrainAppsProto topPowerDrainApps_;

    static {
        AnomalyLogEvent instance = new AnomalyLogEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AnomalyLogEvent.class, instance);
    }

    private AnomalyLogEvent() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Index 0 answers byte 1 and index 6 the parser. Method 2 and any unlisted code reach the
        // default throw, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AnomalyLogEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile field is rechecked under the class lock,
                // so only one ParserImpl is ever stored.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (AnomalyLogEvent.class) {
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
