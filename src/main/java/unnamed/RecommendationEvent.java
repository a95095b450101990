/*
 * A message with a flag, an action number, a device id and a nested PowerBrainEvent, tracked by an
 * int bit field. Its default instance is held in the lowercase field defaultInstance, which every
 * branch of dynamicMethod that needs the template reads.
 */
package unnamed;

public final class RecommendationEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RecommendationEvent defaultInstance;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public boolean isActive;
    public int actionValue;
    public String deviceId = "";
    /**
     * Has no initializer, so it is null until it is set, unlike deviceId, which starts as a
     * string.
     */
    public PowerBrainEvent event;

    static {
        RecommendationEvent instance = new RecommendationEvent();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(RecommendationEvent.class, instance);
    }

    private RecommendationEvent() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Code 1 returns the byte 1, and codes 3 to 7 yield the schema, a fresh instance, a
        // builder, the default instance and the shared parser; other codes throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new RecommendationEvent();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Built only once: threads that find it null contend for the class lock, and only
                // the first of them creates it.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (RecommendationEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(defaultInstance);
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
