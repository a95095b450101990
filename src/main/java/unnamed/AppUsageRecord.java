/*
 * Defines a lite protobuf-style message for one app's usage sample: a timestamp, two usage
 * figures, a launch source and count, two float histograms and a package name. One default
 * instance is built and registered when the class loads. dynamicMethod uses an integer code to
 * return that instance, a fresh instance, a builder, schema info or a lazily created shared
 * parser.
 */
package unnamed;

public final class AppUsageRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AppUsageRecord DEFAULT_INSTANCE;
    /**
     * Volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
     * other threads.
     */
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public long timestamp;
    public float averageUsage;
    public float foregroundRatio;
    public LaunchSource launchSource_;
    public long launchCount;
    public ProtoFloatList hourlyHistogram;
    public ProtoFloatList dailyHistogram;
    public String packageName;

    static {
        AppUsageRecord appUsageRecord = new AppUsageRecord();
        DEFAULT_INSTANCE = appUsageRecord;
        GeneratedMessageLite.registerDefaultInstance(AppUsageRecord.class, appUsageRecord);
    }

    private AppUsageRecord() {
        // The histograms start as a shared empty list and the name gets a non-null value, so a
        // fresh instance has no null fields.
        ProtobufArrayList emptyIntList = EmptyIntList.EMPTY;
        this.hourlyHistogram = emptyIntList;
        this.dailyHistogram = emptyIntList;
        this.packageName = "";
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Codes are shifted down by one: code 1 returns the byte 1, code 3 the schema info and
        // code 7 the parser, while code 2 and codes above 7 reach the throw.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
        } else if (i2 == 3) {
            return new AppUsageRecord();
        } else {
            if (i2 == 4) {
                return new MessageBuilder<AppUsageRecord>(DEFAULT_INSTANCE);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i2 != 6) {
                throw null;
            }
            // Reads the field once, then rechecks under the class lock, so concurrent first
            // callers build at most one ParserImpl.
            ProtoFactory protoFactory = PARSER;
            if (protoFactory == null) {
                synchronized (AppUsageRecord.class) {
                    protoFactory = PARSER;
                    if (protoFactory == null) {
                        protoFactory = new ParserImpl(DEFAULT_INSTANCE);
                        PARSER = protoFactory;
                    }
                }
            }
            return protoFactory;
        }
    }
}
