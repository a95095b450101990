/*
 * A lite protobuf message with a presence bit field and a single field, inferenceRequest, that is
 * typed only as Object. Construction, building and parsing go through dynamicMethod like the other
 * messages in this package.
 */
package unnamed;

public final class AppUsageLogEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AppUsageLogEvent DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public Object inferenceRequest;

    static {
        AppUsageLogEvent instance = new AppUsageLogEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AppUsageLogEvent.class, instance);
    }

    private AppUsageLogEvent() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AppUsageLogEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                // The first check skips the lock once the parser exists; the second, under the
                // lock, stops a racing thread from replacing a parser that another thread has
                // already published.
                if (parser == null) {
                    synchronized (AppUsageLogEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Code 2 and any unknown code end here with a NullPointerException.
                throw null;
        }
    }
}
