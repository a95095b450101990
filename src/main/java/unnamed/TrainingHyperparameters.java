/*
 * Lite protobuf-style message carrying training settings: batch size, a start and end timestamp,
 * learning rate, a lite-model flag, epochs, step limit, threshold, weight decay, seed and dropout.
 * Like the other messages here, it registers one default instance at load and answers
 * dynamicMethod codes with that instance, new instances, builders, schema info or a lazily created
 * parser.
 */
package unnamed;

public final class TrainingHyperparameters extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TrainingHyperparameters DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int batchSize_;
    public long startTimestamp_;
    public float learningRate_;
    public long endTimestamp_;
    public boolean useLiteModel_;
    public int epochs_;
    public int maxSteps_;
    public float threshold_;
    public float weightDecay_;
    public int seed_;
    public float dropout_;

    static {
        // The int constructor sets nothing, so every setting in the default instance is zero or
        // false.
        TrainingHyperparameters trainingHyperparameters = new TrainingHyperparameters(0);
        DEFAULT_INSTANCE = trainingHyperparameters;
        GeneratedMessageLite.registerDefaultInstance(TrainingHyperparameters.class, trainingHyperparameters);
    }

    private TrainingHyperparameters() {
    }

    @Override 
    public final Object dynamicMethod(int i, Object obj) {
        // Codes are shifted down by one; code 2 and codes above 7 reach the default branch and
        // throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema object array has eleven entries, matching the eleven declared fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new TrainingHyperparameters(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once and rechecks under the class lock, so only one
                // ParserImpl is ever stored.
                ProtoFactory protoFactory = PARSER;
                if (protoFactory == null) {
                    synchronized (TrainingHyperparameters.class) {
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

    public TrainingHyperparameters(int i) {
    }
}
