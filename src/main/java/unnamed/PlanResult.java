/*
 * Carries a result with a name, a timestamp and an optional PlanEnvelope as a lite message.
 * PlanSerializer fills it on a builder's copy-on-write instance and marks each field it sets in
 * bitField0. dynamicMethod hands out the default instance, fresh instances, builders, the schema
 * and one shared parser.
 */
package unnamed;

public final class PlanResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PlanResult DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * PlanSerializer sets bit 1 with name, 2 with timestamp and 4 with envelope; for example,
     * setting name and envelope leaves the value 5.
     */
    public int bitField0;
    public String name = "";
    public long timestamp;
    public PlanEnvelope envelope;

    static {
        PlanResult instance = new PlanResult();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PlanResult.class, instance);
    }

    private PlanResult() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PlanResult();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PlanResult.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // throw null raises a NullPointerException, so an unhandled code fails at once
                // instead of returning null.
                throw null;
        }
    }
}
