package unnamed;

public final class IntervalList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final IntervalList DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;

    static {
        IntervalList instance = new IntervalList();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(IntervalList.class, instance);
    }

    /** The cool-down waits (ms) after the first, second, ... showing of a warning. */
    public ProtoList<Long> intervals = ProtobufArrayList.EMPTY_LIST;

    private IntervalList() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new IntervalList();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (IntervalList.class) {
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
