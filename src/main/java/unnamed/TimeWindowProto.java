/*
 * A lite message with a float rate, int ttlDays, elapsedDays and maxCount, and a bit field. Its
 * registered default instance and dynamicMethod follow the same pattern as the other messages
 * here.
 */
package unnamed;

public final class TimeWindowProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TimeWindowProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public float rate;
    public int ttlDays;
    public int elapsedDays;
    public int maxCount;

    static {
        // The default instance is registered before any dispatch can return it. Selector 6, the
        // builder from selector 5 and the parser from selector 7 all use this same object.
        TimeWindowProto instance = new TimeWindowProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TimeWindowProto.class, instance);
    }

    private TimeWindowProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TimeWindowProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read into a local once, so after setup the common path
                // costs one read and no lock.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (TimeWindowProto.class) {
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
