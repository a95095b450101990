/*
 * A protobuf-lite message whose only field is the list of feature configurations. parseFrom
 * decodes a whole stream against the registered default instance, and getFeaturesList exposes the
 * parsed list. dynamicMethod serves the runtime's schema, instance, builder and parser requests,
 * with the parser created on first use.
 */
package unnamed;

import java.io.InputStream;

/**
 * The feature eligibility configuration: the features and their prerequisites. The bundled asset
 * feature_eligibility.binarypb and a local override file hold one; the MDD file holds one as its
 * registry.
 */
public final class FeatureEligibilityConfigProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FeatureEligibilityConfigProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public ProtoList<FeatureConfigProto> features = EmptyProtobufList.EMPTY;

    static {
        FeatureEligibilityConfigProto instance = new FeatureEligibilityConfigProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(FeatureEligibilityConfigProto.class, instance);
    }

    private FeatureEligibilityConfigProto() {
    }

    public java.util.List<FeatureConfigProto> getFeaturesList() {
        return features;
    }

    /**
     * Decodes the stream into a new message through the runtime, starting from the default
     * instance. Malformed input surfaces as the declared InvalidProtocolBufferException.
     */
    public static FeatureEligibilityConfigProto parseFrom(InputStream in) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Method numbers are one above the case labels: 1 gives byte 1, 3 the schema info, 4 a
        // fresh empty message, 5 a builder on the default, 6 the default itself and 7 the shared
        // parser. Method 2 and anything past 7 reach the throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new FeatureEligibilityConfigProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureEligibilityConfigProto.class) {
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
