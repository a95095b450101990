/*
 * Protobuf-lite message of brightness settings: flags, a brightness value with its minimum and
 * maximum, a sample index, a timestamp in milliseconds and a label. It keeps no initialization
 * memo. dynamicMethod answers the runtime's other numbered operations like the other messages.
 */
package unnamed;

public final class ImpulseSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public boolean adaptive;
    public boolean autoMode;
    public float brightness;
    public int bitField0;
    public int sampleIndex;
    public long timestampMillis;
    public String label = "";
    public float minBrightness;
    public float maxBrightness;
    public boolean enabled;
    private static volatile Parser PARSER;
    /**
     * This initializer runs before the static block, because field initializers and static blocks
     * run in textual order. Moving the block above it would register null.
     */
    public static final ImpulseSettings DEFAULT_INSTANCE = new ImpulseSettings();

    static {
        GeneratedMessageLite.registerDefaultInstance(ImpulseSettings.class, DEFAULT_INSTANCE);
    }

    private ImpulseSettings() {
        DefaultValue fieldInfo = DefaultValue.INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                // Always reports initialized, so there is no memo to store.
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(
                    DEFAULT_INSTANCE, 
                    "", 
                    objects
                );
            case 3:
                return new ImpulseSettings();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ImpulseSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new ParserImpl(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            // Any other operation, including storing a memo, throws a NullPointerException.
            default:
                throw null;
        }
    }
}
