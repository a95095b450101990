/*
 * A lite message holding flags, a duration and an end time in milliseconds, and a double
 * probability. The static block makes the registered default instance, and dynamicMethod answers
 * the runtime's numbered calls from it.
 */
package unnamed;

public final class EarlyWarningTiming extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EarlyWarningTiming defaultInstance;
    private static volatile ProtoFactory PARSER;
    public int flags;
    public long durationMillis;
    public long endMillis;
    public double probability;

    static {
        EarlyWarningTiming instance = new EarlyWarningTiming();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(EarlyWarningTiming.class, instance);
    }

    /**
     * Private, so instances come only from class initialization and from request 4 (case 3), which
     * returns a new empty message.
     */
    private EarlyWarningTiming() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                // The message info pairs the default instance with a string and a four-entry
                // object array.
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new EarlyWarningTiming();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (EarlyWarningTiming.class) {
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
