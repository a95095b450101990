/*
 * Defines a GeneratedMessageLite message of an enabled flag, a timestamp and a duration, with
 * bitField0_ for presence. dispatch maps the runtime's 1-based operation codes to the default
 * instance, new instances, builders, the schema and a shared parser. The static block registers
 * the default instance.
 */
package unnamed;

public final class PowerSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PowerSettings DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0_;
    public boolean enabled;
    public long timestamp;
    public long duration;

    private PowerSettings() {}

    @Override
    public final Object dispatch(int method, Object args) {
        ProtoFactory parser;
        byte b = 1;
        // Subtracting 1 turns operation code 3, the schema request, into case 2; codes with no
        // case throw.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(b);
            case 2:
                Object[] objArr = {"", "", "", ""};
                PowerSettings powerSettings = DEFAULT_INSTANCE;
                return new RawMessageInfo(powerSettings, "", objArr);
            case 3:
                return new PowerSettings(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory protoFactory = PARSER;
                if (protoFactory == null) {
                    // Locking the class serializes first-time creation, and the re-read inside the
                    // lock prevents a second parser from being built.
                    synchronized (PowerSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return protoFactory;
            default:
                throw null;
        }
    }

    /**
     * The argument is ignored. This is the only constructor callable from outside the class.
     */
    public PowerSettings(int i) {}

    static {
        PowerSettings powerSettings = new PowerSettings(0);
        DEFAULT_INSTANCE = powerSettings;
        GeneratedMessageLite.registerDefaultInstance(PowerSettings.class, powerSettings);
    }
}
