/*
 * Defines a small protobuf-lite message with two doubles, a boolean and an int, registered with
 * its default instance when the class loads. The a(int, Object) switch supplies new instances,
 * builders, the default and a parser created on first use.
 */
package unnamed;

public final class RatioStats extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser parser;
    /**
     * The int constructor has an empty body, so the default holds 0.0, false and 0.
     */
    public static final RatioStats DEFAULT_INSTANCE = new RatioStats(0);

    public double ratio;
    public double threshold;
    public boolean enabled;
    public int flags;

    static {
        GeneratedMessageLite.registerDefaultInstance(RatioStats.class, DEFAULT_INSTANCE);
    }

    private RatioStats() {
    }

    // Dispatches on the method ordinal: message info, new instance, builder, default instance or parser.
    @Override
    public final Object a(int i, Object obj) {
        int ordinal = i - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                // The four entries are all strings.
                Object[] objArr = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                // New instances go through the same empty constructor, so they start equal to the
                // default.
                return new RatioStats(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // If two threads find null at once, the recheck under the class lock means only
                // the first one stores a new parser.
                ProtoParser protoFactory = parser;
                if (protoFactory == null) {
                    synchronized (RatioStats.class) {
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
     * This is the constructor for both the default and new instances.
     */
    public RatioStats(int i) {
    }
}
