package unnamed;

public final class CountersMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CountersMessage2 DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int anomalyType;
    public String packageName;
    public int uid;
    public int bitField0;

    static {
        CountersMessage2 defaultInstance = new CountersMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CountersMessage2.class, defaultInstance);
    }

    private CountersMessage2() {
        this.packageName = "";
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg) {
        Object object;

        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                CountersMessage2 instance = CountersMessage2.DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", objects);
            case 3:
                return new CountersMessage2();
            case 4:
                return new MessageBuilder(CountersMessage2.DEFAULT_INSTANCE);
            case 5:
                return CountersMessage2.DEFAULT_INSTANCE;
            case 6:
                object = CountersMessage2.PARSER;
                if (object == null) {
                    synchronized (CountersMessage2.class) {
                        ProtoFactory parser = CountersMessage2.PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(CountersMessage2.DEFAULT_INSTANCE);
                            CountersMessage2.PARSER = parser;
                        }

                        return parser;
                    }
                }

                return object;
            default:
                throw null;
        }
    }
}
