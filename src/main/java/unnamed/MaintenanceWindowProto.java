/*
 * Message with an active flag, an int version and a millisecond timestamp, a default instance
 * registered at class load and a parser built lazily through dynamicMethod.
 */
package unnamed;

public final class MaintenanceWindowProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Set once by the double-checked block in case 6; volatile so that other threads see the
     * finished parser.
     */
    private static volatile ProtoFactory PARSER;
    public static final MaintenanceWindowProto DEFAULT_INSTANCE = new MaintenanceWindowProto(0);

    public boolean active;
    public int version;
    public long timestampMs;

    static {
        GeneratedMessageLite.registerDefaultInstance(MaintenanceWindowProto.class, DEFAULT_INSTANCE);
    }

    private MaintenanceWindowProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Shifted by one: request 1 reaches case 0, while request 2, values below 1 and values
        // above 7 fall to the default and throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                MaintenanceWindowProto defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new MaintenanceWindowProto(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {

                    synchronized (MaintenanceWindowProto.class) {
                        // The second read under the class lock stops racing threads from each
                        // creating and publishing a parser.
                        ProtoFactory currentParser = PARSER;
                        if (currentParser == null) {
                            currentParser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = currentParser;
                        }
                        return currentParser;
                    }
                }

                return parser;
            default:
                throw null;
        }
    }

    /**
     * The int is ignored; it only gives the static field and case 3 access to the private
     * constructor.
     */
    public MaintenanceWindowProto(int i) {
        this();
    }
}
