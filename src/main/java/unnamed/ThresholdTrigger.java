/*
 * A lite message for a trigger, with int type, mode and window size and a list of thresholds. It
 * answers numbered requests through dynamicMethod like the other messages here.
 */
package unnamed;

public final class ThresholdTrigger extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ThresholdTrigger DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public int type;
    public int mode;
    public int windowSize;
    /**
     * Every instance, including the default, begins with the shared EmptyProtobufList.EMPTY rather
     * than a list of its own.
     */
    public ProtoList thresholds = EmptyProtobufList.EMPTY;

    static {
        ThresholdTrigger instance = new ThresholdTrigger();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ThresholdTrigger.class, instance);
    }

    private ThresholdTrigger() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The selector minus one picks the case. Selector 1 gives byte 1, 3 message info over the
        // default instance, 4 a new ThresholdTrigger, 5 a builder, 6 the default and 7 the parser.
        // Selector 2 throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ThresholdTrigger();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (ThresholdTrigger.class) {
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
