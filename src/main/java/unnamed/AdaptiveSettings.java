/*
 * Defines a message type on the GeneratedMessageLite runtime, which reaches every message
 * operation through dispatch. A single default instance is built and registered when the class
 * loads, and parsing, building and schema lookup all start from it. The schema array also carries
 * three enum verifiers from FeatureFlags, and o holds a nested ModeDetails message.
 */
package unnamed;

public final class AdaptiveSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AdaptiveSettings DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int b;
    public long c;
    public long d;
    public boolean f;
    public int g;
    public int h;
    public boolean i;
    public int j;
    public boolean k;
    public boolean m;
    public boolean n;
    public ModeDetails o;
    public int p;
    public String e = "";
    /**
     * l starts at 1, not Java's 0, so a fresh or default instance reads 1 until it is set.
     */
    public int l = 1;

    private AdaptiveSettings() {}

    @Override
    public final Object dispatch(int method, Object args) {
        ProtoFactory parser;
        byte b = 1;
        // The runtime's operation codes start at 1. Subtracting 1 selects a case, and a code with
        // no case ends in throw null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(b);
            case 2:
                Object[] objArr = {"", "", "", "", "", "", FeatureFlags.ADAPTIVE_FIRST_ENUM_VERIFIER, "", "",
                        FeatureFlags.ADAPTIVE_SECOND_ENUM_VERIFIER, "", "", "", "", "", "", "",
                        FeatureFlags.ADAPTIVE_THIRD_ENUM_VERIFIER};
                AdaptiveSettings adaptiveSettings = DEFAULT_INSTANCE;
                return new RawMessageInfo(adaptiveSettings, "", objArr);
            case 3:
                return new AdaptiveSettings();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking reads the volatile field once. Only if it is empty is the
                // class locked and the field re-read, so racing threads share one parser.
                ProtoFactory protoFactory = PARSER;
                if (protoFactory == null) {
                    synchronized (AdaptiveSettings.class) {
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

    static {
        AdaptiveSettings adaptiveSettings = new AdaptiveSettings();
        DEFAULT_INSTANCE = adaptiveSettings;
        GeneratedMessageLite.registerDefaultInstance(AdaptiveSettings.class, adaptiveSettings);
    }
}
