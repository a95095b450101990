/*
 * Defines a protobuf-lite message of sixteen fields: mostly longs and doubles, plus a string and
 * two ints. One default instance is registered at class load. The a(int, Object) switch serves new
 * instances, builders, the default and a parser that is made once. The message-info array ends
 * with a verifier object from FeatureFlags.
 */
package unnamed;

public final class UsageSummary extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser parser;
    public static final UsageSummary DEFAULT_INSTANCE = new UsageSummary();

    public long lastUpdate;
    public String packageName;
    public int mode;
    public double highRatio;
    public double lowRatio;
    public long wakeCount;
    public long alarmCount;
    public double holdRatio;
    public double totalRatio;
    public long launchCount;
    public double peakRatio;
    public long foregroundTime;
    public long backgroundTime;
    public long wakeLockTime;
    public long serviceTime;
    /**
     * Kept as a plain int on the message, starting at 0.
     */
    public int presenceBits;

    static {
        GeneratedMessageLite.registerDefaultInstance(UsageSummary.class, DEFAULT_INSTANCE);
    }

    private UsageSummary() {
        // Only packageName gets a non-default value, empty instead of null. Every number starts at
        // zero.
        this.packageName = "";
    }

    // Dispatches on the method ordinal: message info, new instance, builder, default instance or parser.
    @Override
    public final Object a(int i, Object obj) {
        int ordinal = i - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                // There are seventeen entries: sixteen strings followed by
                // FeatureFlags.summaryModeVerifier at index 16.
                Object[] objArr = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", FeatureFlags.summaryModeVerifier};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new UsageSummary();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local copy keeps the null check and the return consistent, and the
                // lock-and-recheck limits creation to one parser.
                ProtoParser protoFactory = parser;
                if (protoFactory == null) {
                    synchronized (UsageSummary.class) {
                        ProtoParser protoFactory2 = parser;
                        protoFactory = protoFactory2;
                        if (protoFactory2 == null) {
                            InstanceBasedParser parserImpl = new InstanceBasedParser(DEFAULT_INSTANCE);
                            parser = parserImpl;
                            protoFactory = parserImpl;
                        }
                    }
                }
                return protoFactory;
            default:
                // Anything outside ordinals 0 and 2 to 6 throws NullPointerException.
                throw null;
        }
    }
}
