/*
 * Lite protobuf-style message with three int fields. Its schema objects include
 * EnumVerifiers.TRAINING_CONFIG_VERIFIER alongside one field. Like the other messages here, it
 * registers a default instance at load and answers dynamicMethod codes.
 */
package unnamed;

public final class ModelTrainingConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ModelTrainingConfig DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int endTime_;
    public int sampleCount;
    public int startTime;

    static {
        // Both the default instance and new instances come from the int constructor, which sets
        // nothing, so every field starts at zero.
        ModelTrainingConfig modelTrainingConfig = new ModelTrainingConfig(0);
        DEFAULT_INSTANCE = modelTrainingConfig;
        GeneratedMessageLite.registerDefaultInstance(ModelTrainingConfig.class, modelTrainingConfig);
    }

    private ModelTrainingConfig() {
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Codes are shifted down by one; code 2 and codes above 7 reach the default branch and
        // throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.TRAINING_CONFIG_VERIFIER, ""});
            case 3:
                return new ModelTrainingConfig(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once and rechecks under the class lock, so concurrent
                // first calls share one parser.
                ProtoFactory protoFactory = PARSER;
                if (protoFactory == null) {
                    synchronized (ModelTrainingConfig.class) {
                        protoFactory = PARSER;
                        if (protoFactory == null) {
                            protoFactory = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = protoFactory;
                        }
                    }
                }
                return protoFactory;
            default:
                throw null;
        }
    }

    public ModelTrainingConfig(int i) {
    }
}
