/*
 * Defines a protobuf-lite message holding times, two strings, three boolean flags, two nested
 * StatsMessage fields and a list. One default instance is registered at class load. The a(int,
 * Object) switch returns instances, builders, the default and a parser that is built once under
 * the class lock.
 */
package unnamed;

public final class SessionConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser parser;
    public static final SessionConfig DEFAULT_INSTANCE = new SessionConfig();

    public long startTime;
    public long endTime;
    public String name;
    public int bitField0;
    public boolean hasBackgroundDurationAnomaly;
    public boolean hasBackgroundHoldRatioAnomaly;
    public boolean hasTotalHoldRatioAnomaly;
    /**
     * This starts null on both the default and new instances, since the constructor leaves it
     * unset.
     */
    public StatsMessage backgroundHoldRatioStats;
    public StatsMessage totalHoldRatioStats;
    public String tag;
    public ProtoList items;

    static {
        GeneratedMessageLite.registerDefaultInstance(SessionConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * tag and name start empty, and items starts as an empty list. The two StatsMessage fields
     * stay null and the booleans false.
     */
    private SessionConfig() {
        this.tag = "";
        this.items = ProtobufArrayList.emptyList();
        this.name = "";
    }

    // Dispatches on the method ordinal: message info, new instance, builder, default instance or parser.
    @Override
    public final Object a(int i, Object obj) {
        int ordinal = i - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                // There are twelve entries, with NamedStatsMessage at index 7 and strings
                // everywhere else.
                Object[] objArr = {"", "", "", "", "", "", "", NamedStatsMessage.class, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SessionConfig();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read avoids taking the lock once the parser exists. The second read
                // inside the lock prevents a duplicate parser when two threads race past the first
                // check.
                ProtoParser protoFactory = parser;
                if (protoFactory == null) {
                    synchronized (SessionConfig.class) {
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
                // Unhandled ordinals, including 1, throw NullPointerException.
                throw null;
        }
    }
}
