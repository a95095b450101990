/*
 * Pairs an int state with a timestamp as a lite message; the static block registers
 * defaultInstance, and dynamicMethod serves it along with new instances, builders, the schema and
 * one lazily created parser.
 */
package unnamed;

public final class PolicyState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PolicyState defaultInstance;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public int state;
    public long timestamp;

    static {
        PolicyState instance = new PolicyState();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(PolicyState.class, instance);
    }

    private PolicyState() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new PolicyState();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile PARSER is read once without a lock, then
                // re-read under the class lock, so two racing threads cannot each build and
                // publish a different parser.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PolicyState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(defaultInstance);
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
