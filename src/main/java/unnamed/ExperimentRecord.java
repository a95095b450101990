/*
 * A protobuf-lite message holding a bit field, a current string value and a list of values. Its
 * one default instance is built and registered with the runtime when the class loads, and the
 * runtime then reaches its schema, builders and parser through dynamicMethod.
 */
package unnamed;

public final class ExperimentRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ExperimentRecord DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public String currentValue = "";
    public ProtoList values = EmptyProtobufList.EMPTY;

    static {
        ExperimentRecord instance = new ExperimentRecord();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ExperimentRecord.class, instance);
    }

    private ExperimentRecord() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The runtime's method number is shifted down by one. So method 7 lands in case 6 and
        // returns the parser, method 1 lands in case 0 and returns byte 1, and method 2 (case 1)
        // or any number past 7 reaches the throw in default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ExperimentRecord();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (ExperimentRecord.class) {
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
