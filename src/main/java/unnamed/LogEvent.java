/*
 * A lite protobuf message that holds a CounterDimensions message and a RangePair message; the
 * GeneratedMessageLite runtime uses it through dynamicMethod, which returns instances, builders,
 * message info and a shared parser.
 */
package unnamed;

public final class LogEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LogEvent DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    /**
     * Message fields start as null, not as default instances.
     */
    public CounterDimensions dimensions;
    public RangePair range;

    static {
        LogEvent instance = new LogEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LogEvent.class, instance);
    }

    private LogEvent() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The method number minus one picks the case; a number without a case throws
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LogEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (LogEvent.class) {
                        // Only the first thread to find PARSER null inside the lock builds the
                        // parser; later threads reuse it.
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
