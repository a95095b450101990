/*
 * Defines a protobuf-lite message of four ints, a string and two booleans, with a default instance
 * registered when the class loads. The a(int, Object) switch returns new instances, builders
 * constructed from the default, the default itself, and a parser created once.
 */
package unnamed;

public final class ThresholdConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser parser;
    public static final ThresholdConfig DEFAULT_INSTANCE = new ThresholdConfig();

    public int bitField0;
    public int appWakeLockCount;
    public String sessionId;
    public int aggregatedAppWakeLockCount;
    public int batteryLevel;
    public boolean isCharging;
    public boolean isReliable;

    static {
        GeneratedMessageLite.registerDefaultInstance(ThresholdConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * isCharging and isReliable start true, not false. Both the default and every new instance
     * from case 3 report true until changed.
     */
    private ThresholdConfig() {
        // sessionId starts empty so it is never null on a fresh message.
        this.sessionId = "";
        this.isCharging = true;
        this.isReliable = true;
    }

    // Dispatches on the method ordinal: message info, new instance, builder, default instance or parser.
    @Override
    public final Object a(int i, Object obj) {
        int ordinal = i - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                // The seven entries are all strings.
                Object[] objArr = {"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ThresholdConfig();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created at most once per class. Later calls take the fast path on
                // the non-null volatile read without locking.
                ProtoParser protoFactory = parser;
                if (protoFactory == null) {
                    synchronized (ThresholdConfig.class) {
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
                // Every ordinal without a case throws NullPointerException.
                throw null;
        }
    }
}
