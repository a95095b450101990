package unnamed;

public final class BatteryUsageRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatteryUsageRecord DEFAULT_INSTANCE = new BatteryUsageRecord();
    private static volatile ProtoFactory PARSER;
    public double consumePower;
    public boolean charging;
    public int chargingCount;
    public double foregroundUsageConsumePower;
    public long uid;
    public long backgroundUsageTime;
    public int level;
    public double foregroundServiceUsageConsumePower;
    public double backgroundUsageConsumePower;
    public long screenOnMillis;
    public double cachedUsageConsumePower;
    public long userId;
    public long foregroundUsageTime;
    private int bitField0_;
    public String packageName = "";
    public String recordKey = "";
    public long foregroundServiceUsageTime;

    static {
        GeneratedMessageLite.registerDefaultInstance(BatteryUsageRecord.class, DEFAULT_INSTANCE);
    }

    private BatteryUsageRecord() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ChargerEnum.USAGE_LEVEL_VERIFIER, ""};
                BatteryUsageRecord batteryUsageRecord = DEFAULT_INSTANCE;
                return new RawMessageInfo(batteryUsageRecord, "", objArr);
            case 3:
                return new BatteryUsageRecord();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parserV2 = PARSER;
                if (parserV2 == null) {
                    synchronized (BatteryUsageRecord.class) {
                        parserV2 = PARSER;
                        if (parserV2 == null) {
                            parserV2 = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parserV2;
                        }
                    }
                }
                return parserV2;
            default:
                throw null;
        }
    }

    // Reads of ApplicationInfoDetector's usage summary whose fields of this record the tree does not
    // pin (two doubles and four longs that no other caller reads under a shown meaning).
    public final double lowRatio() {
        throw new UnreconstructedBinding("application info: usage record field lowRatio");
    }

    public final double peakRatio() {
        throw new UnreconstructedBinding("application info: usage record field peakRatio");
    }

    public final long launchCount() {
        throw new UnreconstructedBinding("application info: usage record field launchCount");
    }

    public final long wakeCount() {
        throw new UnreconstructedBinding("application info: usage record field wakeCount");
    }

    public final long alarmCount() {
        throw new UnreconstructedBinding("application info: usage record field alarmCount");
    }

    public final long lastUpdate() {
        throw new UnreconstructedBinding("application info: usage record field lastUpdate");
    }
}
