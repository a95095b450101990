/*
 * Lite message that nests a TrainedCheckpoint and a ModelIdList beside an int field. Its static
 * block registers one default instance, which dynamicMethod then returns directly, wraps in a
 * MessageBuilder, describes through RawMessageInfo or parses copies of with a shared ParserImpl.
 */
package unnamed;

public final class TrainModelRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TrainModelRequest DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int b;
    public TrainedCheckpoint k;
    public ModelIdList l;

    static {
        TrainModelRequest instance = new TrainModelRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TrainModelRequest.class, instance);
    }

    private TrainModelRequest() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Subtracting one first maps method 1 to case 0, which returns byte 1; method numbers with
        // no case fall to default and throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                // Each call yields a separate instance with every field at its default value.
                return new TrainModelRequest();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (TrainModelRequest.class) {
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
