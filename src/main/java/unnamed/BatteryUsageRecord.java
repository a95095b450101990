/*
 * Message class for one usage record, with numeric power, time and count fields and two string
 * fields. It has the same dynamicMethod dispatch as the other message classes, plus six getters
 * that return some of its fields directly.
 */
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
    /**
     * Both string fields start as empty strings, so a fresh record never holds null in them.
     */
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
        // Argument 1 yields the byte 1, and 3 builds message info from the default instance and an
        // array that includes ChargerEnum.USAGE_LEVEL_VERIFIER. Argument 2 and unlisted values
        // throw.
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
                // The parser is built once, under the class lock, on first request, and every
                // later call returns that same object.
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

    // ApplicationInfoDetector's usage summary reads the record's fields that it does not read
    // otherwise, in their order: two doubles, then four longs.
    public final double lowRatio() {
        // Plain field reads with no computation: lowRatio returns consumePower and peakRatio
        // returns cachedUsageConsumePower, whatever the names suggest.
        return consumePower;
    }

    public final double peakRatio() {
        return cachedUsageConsumePower;
    }

    public final long launchCount() {
        // These four return long fields as is: launchCount is uid, wakeCount is
        // backgroundUsageTime, alarmCount is screenOnMillis and lastUpdate is userId.
        return uid;
    }

    public final long wakeCount() {
        return backgroundUsageTime;
    }

    public final long alarmCount() {
        return screenOnMillis;
    }

    public final long lastUpdate() {
        return userId;
    }
}
