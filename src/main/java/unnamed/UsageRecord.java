/*
 * Protobuf-lite message of an app identity, a type, a timestamp, a label, a duration and a count.
 * dynamicMethod hands the protobuf runtime its default, new instances, builders and a lazily made
 * parser.
 */
package unnamed;

public final class UsageRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final UsageRecord DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public AppIdentityProto identity;
    public int type;
    public long timestamp;
    public String label = "";
    public long duration;
    public int count;

    static {
        // The default is built in the static initializer, so it exists and is registered before
        // any dynamicMethod call can return it.
        UsageRecord instance = new UsageRecord();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(UsageRecord.class, instance);
    }

    private UsageRecord() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new UsageRecord();
            case 4:
                // Each call returns a new builder over the shared default, so the builder must
                // copy the message before writing, as this package's setters do through
                // copyOnWrite.
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (UsageRecord.class) {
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
