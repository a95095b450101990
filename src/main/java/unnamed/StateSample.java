/*
 * Protobuf-lite message holding two long values, a list of values and a presenceBits field. Its
 * default instance is made once at class load, and dynamicMethod answers the runtime's numbered
 * requests.
 */
package unnamed;

public final class StateSample extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final StateSample DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int presenceBits;
    public long firstValue;
    public long secondValue;
    /**
     * Starts as the shared static EmptyProtobufList.EMPTY, the same object in every new instance.
     */
    public ProtoList values = EmptyProtobufList.EMPTY;

    static {
        StateSample instance = new StateSample();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(StateSample.class, instance);
    }

    private StateSample() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Request numbers are minus one. Request 2 has no case, so it and any unlisted number end
        // in a NullPointerException from throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new StateSample();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    // Re-checked under the class lock, so only one parser is stored.
                    synchronized (StateSample.class) {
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
