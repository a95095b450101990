/*
 * Lite message of eleven public fields named for a training run: batch size, learning rate,
 * epochs, seed, dropout, weight decay, step limit, threshold, a lite-model flag and start and end
 * timestamps, all starting at zero or false. A static block registers the default instance that
 * dynamicMethod hands out, builds from and parses into.
 */
package unnamed;

public final class TrainingCheckpoint extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TrainingCheckpoint DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int batchSize;
    public long startTimestamp;
    public float learningRate;
    public long endTimestamp;
    public boolean useLiteModel;
    public int epochs;
    public int seed;
    public float dropout;
    public float weightDecay;
    public int maxSteps;
    public float threshold;

    static {
        TrainingCheckpoint instance = new TrainingCheckpoint();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TrainingCheckpoint.class, instance);
    }

    /**
     * Kept private so instances come from the static initializer or from case 3 of dynamicMethod.
     */
    private TrainingCheckpoint() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TrainingCheckpoint();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                // Hands back the shared default object itself, so writes to its public fields
                // would reach every user of DEFAULT_INSTANCE.
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (TrainingCheckpoint.class) {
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
