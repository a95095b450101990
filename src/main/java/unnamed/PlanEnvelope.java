/*
 * A message wrapping a CriticalAppDetails and a PlanDetails, with a bit field beside them. It is
 * built, parsed and defaulted through dynamicMethod in the same way as the other messages here.
 */
package unnamed;

public final class PlanEnvelope extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PlanEnvelope DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    /**
     * Both message fields start null, so code that reads criticalApp or details from a fresh or
     * default envelope has to handle null.
     */
    public CriticalAppDetails criticalApp;
    public PlanDetails details;

    static {
        PlanEnvelope instance = new PlanEnvelope();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PlanEnvelope.class, instance);
    }

    private PlanEnvelope() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Case 4 gives a MessageBuilder seeded with DEFAULT_INSTANCE, while case 3 gives a bare
        // new envelope. Case 6 returns the single cached ParserImpl.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PlanEnvelope();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PlanEnvelope.class) {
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
