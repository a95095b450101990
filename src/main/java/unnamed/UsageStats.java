/*
 * Defines a protobuf-lite message of nineteen fields: a string, several doubles and longs, an int
 * and one nested CoordinatesMessage. The default instance is built and registered in a static
 * block. The a(int, Object) switch then hands out new instances, builders, that default, or a
 * parser created the first time it is asked for.
 */
package unnamed;

public final class UsageStats extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final UsageStats DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;

    public String packageName;
    public double highRatio;
    public double lowRatio;
    public long wakeCount;
    public double alarmCount;
    public double holdRatio;
    public double totalRatio;
    public long launchCount;
    public long lastUpdate;
    public long foregroundTime;
    public long backgroundTime;
    public long wakeLockTime;
    public double serviceTime;
    public int flags;
    /**
     * The nested message is left unset by the constructor, so it is null on the default and on new
     * instances.
     */
    public CoordinatesMessage policy;
    public long uid;
    public long userId;
    public long startTimestamp;
    public long endTimestamp;

    static {
        // Building, assigning and registering happen in this order within one block, so the final
        // field is set before the runtime receives the same object.
        UsageStats usageStats = new UsageStats();
        DEFAULT_INSTANCE = usageStats;
        GeneratedMessageLite.registerDefaultInstance(UsageStats.class, usageStats);
    }

    private UsageStats() {
        // packageName is the only field given a non-default starting value. The doubles start at
        // 0.0, the longs and the int at 0, and policy at null.
        this.packageName = "";
    }

    // Dispatches on the method ordinal: message info, new instance, builder, default instance or parser.
    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // The fifteen entries are all strings, with no class or verifier entries.
                Object[] objArr = {
                        "", "", "",
                        "", "", "", "",
                        "", "", "", "",
                        "", "", "", ""
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3: {
                return new UsageStats();
            }
            case 4: {
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The double check means a burst of first-time callers still creates exactly one
                // parser. The volatile write then makes it visible to every thread.
                ProtoParser protoFactory = parser;
                if (protoFactory == null) {
                    synchronized (UsageStats.class) {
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
            }
            default:
                // Ordinals with no case, such as 1, throw NullPointerException.
                throw null;
        }
    }
}
