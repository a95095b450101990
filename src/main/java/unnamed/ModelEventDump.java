/*
 * Protocol buffer lite message made of three lists: events, batched events and interactions.
 * Loading the class registers the shared default instance. dynamicMethod hands out new instances,
 * builders, the default instance and a parser created on first use.
 */
package unnamed;

public final class ModelEventDump extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ModelEventDump DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * Each list starts as the single shared EmptyProtobufList.EMPTY rather than null. So a fresh
     * message can be read without null checks.
     */
    public ProtoList events = EmptyProtobufList.EMPTY;
    public ProtoList batchedEvents = EmptyProtobufList.EMPTY;
    public ProtoList interactions = EmptyProtobufList.EMPTY;

    static {
        ModelEventDump instance = new ModelEventDump();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ModelEventDump.class, instance);
    }

    private ModelEventDump() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The message info gets a three-entry object array, one entry per list field.
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ModelEventDump();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // First caller builds the parser under the class lock. Later callers return it
                // from the volatile field without locking.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (ModelEventDump.class) {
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
