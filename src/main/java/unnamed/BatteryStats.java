/*
 * Defines a GeneratedMessageLite message whose values are ids, times, two double amounts, three
 * flags, a mode number and a package name, with bitField0_ as its presence word. Its default
 * instance is registered at class load, and PowerEvent nests this type.
 */
package unnamed;

public final class BatteryStats extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatteryStats DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0_;
    public long uid;
    public long startTime;
    public long endTime;
    public double maxBgConsumePower;
    public double maxFgsConsumePower;
    public boolean isLongDurationAnomaly;
    public int optimizationMode;
    public boolean isModeMutable;
    public boolean isModeUpdatedByTips;
    public String packageName = "";

    private BatteryStats() {
    }

    @Override
    public final Object dispatch(int i, Object obj) {
        // Operation codes start at 1. After the subtraction, i2 of 0 asks whether the message is
        // initialized, which is always answered yes, and i2 of 6 asks for the parser.
        int i2 = i - 1;
        byte b = 1;
        if (i2 == 0) {
            return Byte.valueOf(b);
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", ""});
        }
        if (i2 == 3) {
            return new BatteryStats();
        }
        if (i2 == 4) {
            return new MessageBuilder<>(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i2 != 6) {
            throw null;
        }
        ProtoFactory protoFactory = PARSER;
        if (protoFactory == null) {
            synchronized (BatteryStats.class) {
                // The field is re-read under the lock, so a thread that lost the race finds the
                // parser the winner stored and does not build a second one.
                protoFactory = PARSER;
                if (protoFactory == null) {
                    protoFactory = new ParserImpl(DEFAULT_INSTANCE);
                    PARSER = protoFactory;
                }
            }
        }
        return protoFactory;
    }

    static {
        BatteryStats batteryStats = new BatteryStats();
        DEFAULT_INSTANCE = batteryStats;
        GeneratedMessageLite.registerDefaultInstance(BatteryStats.class, batteryStats);
    }
}
