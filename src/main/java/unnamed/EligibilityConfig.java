/*
 * A lite message carrying a version number and a nested feature registry message, readable from a
 * stream through parseFrom. Class loading creates and registers the default instance, and
 * dynamicMethod answers the runtime's numbered requests.
 */
package unnamed;

import java.io.InputStream;

/**
 * The feature eligibility config that MddDownloader reads from the downloaded MDD file: its version
 * and the features (registry) that ConfigurationLoader reads.
 */
public final class EligibilityConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EligibilityConfig DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int version;
    public FeatureEligibilityConfigProto registry;

    static {
        EligibilityConfig instance = new EligibilityConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(EligibilityConfig.class, instance);
    }

    private EligibilityConfig() {
    }

    /**
     * Delegates to the runtime's parseFrom with the default instance as the type prototype.
     * Malformed bytes are reported as the declared InvalidProtocolBufferException.
     */
    public static EligibilityConfig parseFrom(InputStream in) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info array here holds a single entry beside the default instance and the
                // string.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new EligibilityConfig();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                // The parser is made lazily on the first request of 7 and reused after that.
                if (parser == null) {
                    synchronized (EligibilityConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
