/*
 * Defines a protobuf-lite message with a long, a string and four ints, registered with its default
 * instance when the class loads. The message-info array carries two verifier objects from
 * FeatureFlags. The a(int, Object) switch returns new instances, builders, the default, or a
 * parser created the first time one is requested.
 */
package unnamed;

public final class WakeLockRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser parser;
    public static final WakeLockRecord DEFAULT_INSTANCE = new WakeLockRecord();

    public long holdTime;
    public String tag;
    public int level;
    public int holdCount;
    public int releaseCount;
    public int flags;

    static {
        GeneratedMessageLite.registerDefaultInstance(WakeLockRecord.class, DEFAULT_INSTANCE);
    }

    private WakeLockRecord() {
        // tag starts empty, and the long and four ints start at 0.
        this.tag = "";
    }

    // Dispatches on the method ordinal: message info, new instance, builder, default instance or parser.
    @Override
    public final Object a(int i, Object obj) {
        int ordinal = i - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                // There are eight entries: wakeLockLevelVerifier at index 3 and
                // wakeLockFlagsVerifier at index 7, with strings in between.
                Object[] objArr = {"", "", "", FeatureFlags.wakeLockLevelVerifier, "", "", "", FeatureFlags.wakeLockFlagsVerifier};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new WakeLockRecord();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is read once without a lock, then rechecked under the class lock, so
                // racing first callers share one parser.
                ProtoParser protoFactory = parser;
                if (protoFactory == null) {
                    synchronized (WakeLockRecord.class) {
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
                // Ordinals with no case throw NullPointerException.
                throw null;
        }
    }
}
