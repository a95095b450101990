package unnamed;

public final class AppUsageRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AppUsageRecord DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int eventType_;
    public long timestamp_;
    public float averageUsage_;
    public float foregroundRatio_;
    public LaunchSource launchSource_;
    public long launchCount_;
    public IntList hourlyHistogram_;
    public IntList dailyHistogram_;
    public String packageName_;

    static {
        AppUsageRecord appUsageRecord = new AppUsageRecord();
        DEFAULT_INSTANCE = appUsageRecord;
        GeneratedMessageLite.registerDefaultInstance(AppUsageRecord.class, appUsageRecord);
    }

    private AppUsageRecord() {
        IntList emptyIntList = EmptyIntList.EMPTY;
        this.hourlyHistogram_ = emptyIntList;
        this.dailyHistogram_ = emptyIntList;
        this.packageName_ = "";
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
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
