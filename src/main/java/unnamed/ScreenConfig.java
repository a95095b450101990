/*
 * Defines a protobuf-lite message with one string and four int fields. The default instance is
 * created and registered inside a static block rather than by a field initializer. Three verifier
 * objects from FeatureFlags appear in its message-info array, and a(int, Object) serves instances,
 * builders, the default and a once-created parser.
 */
package unnamed;

public final class ScreenConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ScreenConfig DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    public String name;
    public int brightness;
    public int timeout;
    public int flags;
    public int mode;

    static {
        // Constructing, assigning the final field and registering all happen in one block, in that
        // order, so the registered object is the same one DEFAULT_INSTANCE holds.
        ScreenConfig screenConfig = new ScreenConfig();
        DEFAULT_INSTANCE = screenConfig;
        GeneratedMessageLite.registerDefaultInstance(ScreenConfig.class, screenConfig);
    }

    private ScreenConfig() {
        // name starts empty rather than null, and the four ints start at 0.
        this.name = "";
    }

    // Dispatches on the method ordinal: message info, new instance, builder, default instance or parser.
    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // There are eight entries: FeatureFlags.levelVerifier, timeoutVerifier and
                // screenFlagsVerifier sit at indexes 3, 5 and 7, each after a string.
                Object[] objArr = {
                        "", "", "", FeatureFlags.levelVerifier,
                        "", FeatureFlags.timeoutVerifier, "", FeatureFlags.screenFlagsVerifier
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 3: {
                return new ScreenConfig();
            }
            case 4: {
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // One local serves both reads here: the unlocked read, and the recheck after
                // entering the lock. A value set by another thread while this one waited is
                // returned instead of being replaced.
                ProtoParser protoFactory = parser;
                if (protoFactory == null) {
                    synchronized (ScreenConfig.class) {
                        protoFactory = parser;
                        if (protoFactory == null) {
                            protoFactory = new InstanceBasedParser(DEFAULT_INSTANCE);
                            parser = protoFactory;
                        }
                    }
                }
                return protoFactory;
            }
            default:
                // Ordinals with no case throw NullPointerException.
                throw null;
        }
    }
}
