/*
 * A charge sample message with two long values and a list of further values. Its default instance
 * is built and registered once when the class loads; dynamicMethod answers the runtime's numbered
 * requests with that instance, a new sample, a builder, the message info or the shared parser.
 */
package unnamed;

public final class ChargeSample extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ChargeSample DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int presenceBits;
    public long firstValue;
    public long secondValue;
    /**
     * values begins as the shared empty list, so a new sample never holds a null list.
     */
    public ProtoList values = EmptyProtobufList.EMPTY;

    static {
        // The private constructor is reachable only from this class, so new samples come only from
        // this block and from request 4.
        ChargeSample instance = new ChargeSample();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ChargeSample.class, instance);
    }

    private ChargeSample() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ChargeSample();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (ChargeSample.class) {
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
