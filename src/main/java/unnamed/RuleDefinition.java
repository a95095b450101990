/*
 * A rule message with eight fields, several with non-zero defaults; the runtime reaches it through
 * dynamicMethod, which returns by code the byte 1, its description, fresh instances, builders, the
 * shared default or a lazily built parser kept in PARSER.
 */
package unnamed;

/**
 * One anomaly rule: the entity type it watches, its data window, the limits of the rate of change
 * of the entity's value over that window, and what a detected anomaly does (alert, bugreport,
 * stats, pending reactions).
 */
public final class RuleDefinition extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RuleDefinition DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public RuleInfo info;
    public int entityTypeCode;
    /**
     * 3600000 ms is one hour, so a new rule watches a one-hour window unless set otherwise.
     */
    public long windowLengthMs = 3600000L;
    public RangeLimit rateOfChangeLimits;
    /**
     * All three flags start true, so new rules and DEFAULT_INSTANCE have alerts, bug reports and
     * stats on.
     */
    public boolean alertable = true;
    public boolean bugreportEnabled = true;
    public boolean statsEnabled = true;
    public ProtoList pendingReactions = EmptyProtobufList.EMPTY;

    static {
        RuleDefinition instance = new RuleDefinition();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RuleDefinition.class, instance);
    }

    private RuleDefinition() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Code 2 gives method - 1 == 1, which lands on default and throws a NullPointerException,
        // as does any code outside 1 and 3..7.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RuleDefinition();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (RuleDefinition.class) {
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
