/*
 * Defines a protobuf-lite message of six numeric fields with a registered default instance. The
 * a(int, Object) switch supplies new instances, builders, the default and a parser that is created
 * once. Both the default and each new instance come from the int-taking constructor, whose body is
 * empty.
 */
package unnamed;

public final class DurationStats extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser parser;
    /**
     * The int constructor sets nothing, so every field of the default is 0.
     */
    public static final DurationStats DEFAULT_INSTANCE = new DurationStats(0);

    public long totalTime;
    public long minTime;
    public long maxTime;
    public long lastTime;
    public int presenceBits;
    public long count;

    static {
        GeneratedMessageLite.registerDefaultInstance(DurationStats.class, DEFAULT_INSTANCE);
    }

    private DurationStats() {
    }

    // Dispatches on the method ordinal: message info, new instance, builder, default instance or parser.
    @Override
    public final Object a(int i, Object obj) {
        int ordinal = i - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                // The five entries are all strings, with no class or verifier entries.
                Object[] objArr = {"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                // A new instance comes from the same empty constructor, so it starts equal to the
                // default, with all six fields at zero.
                return new DurationStats(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Only the first caller that finds parser null, and wins the lock, creates it;
                // everyone afterwards reuses that one object.
                ProtoParser protoFactory = parser;
                if (protoFactory == null) {
                    synchronized (DurationStats.class) {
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
                throw null;
        }
    }

    /**
     * This is the constructor used for both the default and new instances.
     */
    public DurationStats(int i) {
    }
}
