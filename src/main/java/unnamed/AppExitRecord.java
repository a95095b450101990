/*
 * A lite protobuf message whose construction, building and parsing all go through dynamicMethod,
 * which dispatches on an integer code. The static block creates and registers the shared default
 * instance before any code can ask for it.
 */
package unnamed;

public final class AppExitRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AppExitRecord DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public Object summary;
    public int count;
    public ProtoList items = EmptyProtobufList.EMPTY;
    public String processName = "";
    public long timestamp;

    static {
        AppExitRecord instance = new AppExitRecord();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AppExitRecord.class, instance);
    }

    private AppExitRecord() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted down by one: 1 answers 1 for initialized, 3 the message info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser; 2 and any other code
        // throw a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AppExitRecord();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (AppExitRecord.class) {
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
