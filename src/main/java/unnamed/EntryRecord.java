/*
 * A lite message with a name string and three int fields (kind, state, level) under a bit field.
 * The default instance is built and registered in the static initializer, and dynamicMethod
 * answers the runtime's numbered requests.
 */
package unnamed;

public final class EntryRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EntryRecord DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    /**
     * The empty string, not null, is the starting name of each new message.
     */
    public String name = "";
    public int kind;
    public int state;
    public int level;

    static {
        EntryRecord instance = new EntryRecord();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(EntryRecord.class, instance);
    }

    private EntryRecord() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // For instance, request 1 maps to case 0 and returns byte 1, and request 3 maps to case 2
        // and a message info over a five-entry array.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EntryRecord();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (EntryRecord.class) {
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
