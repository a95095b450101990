/*
 * Defines a protobuf-lite message with three list fields (startRule, policy, endRule) and three
 * scalars, plus one shared default instance that is registered with GeneratedMessageLite when the
 * class loads. The runtime calls a(int, Object) to get a fresh instance, a builder constructed
 * from the default, the default itself, or a parser that is built once and then cached. Every one
 * of those paths starts from DEFAULT_INSTANCE.
 */
package unnamed;

public final class AlarmConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile ProtoParser parser;
    /**
     * The field initializer builds this before the static block runs, so the registration call
     * below is handed a constructed object.
     */
    public static final AlarmConfig DEFAULT_INSTANCE = new AlarmConfig();

    public ProtoList startRule;
    public ProtoList policy;
    public ProtoList endRule;
    public int flags;
    public long interval;
    public boolean enabled;

    static {
        GeneratedMessageLite.registerDefaultInstance(AlarmConfig.class, DEFAULT_INSTANCE);
    }

    private AlarmConfig() {
        // Each list starts as an empty list, not null, so a new or default message can be iterated
        // without a null check.
        this.policy = ProtobufArrayList.emptyList();
        this.startRule = ProtobufArrayList.emptyList();
        this.endRule = ProtobufArrayList.emptyList();
    }

    // Dispatches on the method ordinal: message info, new instance, builder, default instance or parser.
    @Override
    public final Object a(int i, Object obj) {
        // Subtracting one maps i == 1 to case 0. A call with i == 2 gives ordinal 1, which has no
        // case and falls through to the throw.
        int ordinal = i - 1;
        switch (ordinal) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AlarmConfig();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once here. The lock and the second check below let
                // only the first caller build the parser, and later calls return without locking.
                ProtoParser protoFactory = parser;
                if (protoFactory == null) {
                    synchronized (AlarmConfig.class) {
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
                // throw null raises NullPointerException for any ordinal without its own case.
                throw null;
        }
    }
}
