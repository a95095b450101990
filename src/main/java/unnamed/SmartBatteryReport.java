/*
 * Protobuf-lite message of a smart-battery report: a timestamp, detail and package-name lists,
 * expiry times and a standby-bucket-skipped flag. Class loading builds the one default instance,
 * and dynamicMethod serves the runtime's numbered requests.
 */
package unnamed;

public final class SmartBatteryReport extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SmartBatteryReport DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public long timestampMs;
    /**
     * All three lists start as the same static EmptyProtobufList.EMPTY object in every new
     * instance.
     */
    public ProtoList details = EmptyProtobufList.EMPTY;
    public ProtoList packageNames = EmptyProtobufList.EMPTY;
    public ProtoLongList expireTimes = EmptyProtobufList.EMPTY;
    public boolean standbyBucketSkipped;

    static {
        SmartBatteryReport instance = new SmartBatteryReport();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SmartBatteryReport.class, instance);
    }

    private SmartBatteryReport() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Shifted by one: request 1 returns byte 1 from case 0, while request 2 has no case and
        // throws a NullPointerException via throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SmartBatteryReport();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    // A second check under the class lock, so only one ParserImpl is ever stored.
                    synchronized (SmartBatteryReport.class) {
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
