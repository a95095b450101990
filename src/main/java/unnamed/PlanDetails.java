/*
 * A message with two booleans, flag and exceeded, and a PlanTarget, plus bitField0. PlanEnvelope
 * carries it as its details field.
 */
package unnamed;

public final class PlanDetails extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PlanDetails DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public boolean flag;
    /**
     * target has no initializer, so it is null in a fresh instance and in DEFAULT_INSTANCE until a
     * value is assigned.
     */
    public PlanTarget target;
    public boolean exceeded;

    static {
        PlanDetails instance = new PlanDetails();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PlanDetails.class, instance);
    }

    private PlanDetails() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PlanDetails();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: PARSER is volatile, so once one thread stores the
                // ParserImpl under the class lock, later callers see it without locking.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PlanDetails.class) {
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
