package unnamed;

public final class BatteryUsageRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatteryUsageRecord DEFAULT_INSTANCE = new BatteryUsageRecord();
    private static volatile ProtoFactory PARSER;
    public double bluetoothUsage;
    public boolean charging;
    public int chargingCount;
    public double cpuUsage;
    public long endTimeMillis;
    public long idleMillis;
    public int level;
    public double mobileUsage;
    public double screenOnUsage;
    public long screenOnMillis;
    public double wifiUsage;
    public long wifiMillis;
    public long wakeLockMillis;
    private int bitField0_;
    public String packageName_ = "";
    public String processName_ = "";
    public long startTimeMillis;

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
}
