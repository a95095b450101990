/*
 * A protobuf-lite message that describes a foreground app: its top and base activities, whether it
 * counts as critical, counts of high and normal temperature readings, and one thermal reading.
 * dynamicMethod gives the runtime its info, new instances, builders, the registered default and a
 * shared parser.
 */
package unnamed;

public final class CriticalAppDetails extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CriticalAppDetails DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * Both activity strings start empty rather than null, so a fresh message can be read without
     * null checks.
     */
    public String topActivity = "";
    public String baseActivity = "";
    public boolean isCriticalFg;
    public int highTemperatureCount;
    public int normalTemperatureCount;
    /**
     * The only message-typed field, so it stays null until it is set.
     */
    public PlanTarget thermalReading;

    static {
        CriticalAppDetails instance = new CriticalAppDetails();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CriticalAppDetails.class, instance);
    }

    private CriticalAppDetails() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Method minus one picks the case: 1 gives initialized 1, 3 to 7 give info, a new message,
        // a builder, the default and the parser, and anything else throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Six info entries, one for each of the message's fields.
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CriticalAppDetails();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Creates the parser on first request only. Rechecking the volatile field inside
                // the class lock lets at most one racing thread store its ParserImpl.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (CriticalAppDetails.class) {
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
