/*
 * Holds a protobuf-lite message of thirteen fields: strings, numbers, a boolean and two
 * Object-typed fields. Class loading creates one default instance and registers it. The ordinal
 * switch in a(int, Object) hands out new instances, builders constructed from the default, the
 * default itself, and a parser created on first request. Its message-info array has seventeen
 * entries, four of them message classes.
 */
package unnamed;

public final class AppPolicy extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser parser;
    /**
     * This is constructed by the initializer before the static block registers it, so registration
     * never sees null.
     */
    public static final AppPolicy DEFAULT_INSTANCE = new AppPolicy();

    public int mode;
    public int priority;
    public String packageName;
    public long timeout;
    public boolean restricted;
    public long startTime;
    public long endTime;
    public long lastUpdate;
    public long budget;
    public String reason;
    public Object extraA;
    public Object extraB;
    public int flags;

    static {
        GeneratedMessageLite.registerDefaultInstance(AppPolicy.class, DEFAULT_INSTANCE);
    }

    /**
     * Only the two strings get non-null defaults, both empty. mode and priority are set to 0,
     * which matches their Java default, and the Object fields start null.
     */
    private AppPolicy() {
        ProtoList defaultValue = ProtobufArrayList.emptyList();
        this.mode = 0;
        this.priority = 0;
        this.packageName = "";
        this.reason = "";
    }

    // Dispatches on the method ordinal: message info, new instance, builder, default instance or parser.
    @Override
    public final Object a(int i, Object obj) {
        int ordinal = i - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                // The four class entries are at indexes 9 to 12 of this 17-element array, between
                // runs of strings. Inserting or removing an entry shifts every later index.
                Object[] objArr = {"", "", "", "", "", "", "", "", "", SizeMessage.class, fcq.class, DischargeModelProto.class, fcr.class, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AppPolicy();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is double-checked locking: read the volatile field without a lock, and only
                // on null enter the class lock and check again, so two racing threads cannot each
                // publish a different parser.
                ProtoParser protoFactory = parser;
                if (protoFactory == null) {
                    synchronized (AppPolicy.class) {
                        ProtoParser protoFactory2 = parser;
                        protoFactory = protoFactory2;
                        if (protoFactory2 == null) {
                            InstanceBasedParser parserImpl = new InstanceBasedParser(DEFAULT_INSTANCE);
                            parser = parserImpl;
                            protoFactory = parserImpl;
                        }
                    }
                }
                return protoFactory;
            default:
                // Any ordinal other than 0, 2, 3, 4, 5 or 6 reaches here and throws
                // NullPointerException.
                throw null;
        }
    }
}
