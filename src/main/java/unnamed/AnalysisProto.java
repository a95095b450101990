/*
 * Defines a protobuf-lite message with a duration and timestamp, a result type and level, an int
 * list of items, three strings and a bit-field int, plus a converter from ints to FeedbackCategory
 * values.
 */
package unnamed;

public final class AnalysisProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AnalysisProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public long durationMs;
    public int resultType;
    public int level;
    /**
     * Starts as the shared EMPTY list; new messages from dynamicMethod start the same way.
     */
    public IntList items = EmptyProtobufList.EMPTY;
    public String summary = "";
    public String label = "";
    public String packageName = "";
    public long timestampMs;

    static {
        AnalysisProto instance = new AnalysisProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AnalysisProto.class, instance);
    }

    private AnalysisProto() {
    }

    /**
     * Converter typed for EnumListView that maps an int to its FeedbackCategory through forNumber.
     */
    public static final EnumListView.Converter<Integer, FeedbackCategory> CONVERTER = FeedbackCategory::forNumber;

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AnalysisProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once PARSER is set, and the reread under the
                // class lock keeps a second ParserImpl from being stored.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (AnalysisProto.class) {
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
