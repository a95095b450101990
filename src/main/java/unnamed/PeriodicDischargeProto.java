/*
 * A message with a schedule, a decay factor and two lists of doubles, weighted event counts and
 * weighted milliseconds. One default instance is created and registered when the class loads.
 */
package unnamed;

public final class PeriodicDischargeProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PeriodicDischargeProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * In a fresh instance, schedule stays null and decay is 0.0, while both lists start as the
     * shared empty list.
     */
    public Envelope schedule;
    public double decay;
    public ProtoDoubleList weightedEventCounts = EmptyProtobufList.EMPTY;
    public ProtoDoubleList weightedMillis = EmptyProtobufList.EMPTY;

    static {
        PeriodicDischargeProto instance = new PeriodicDischargeProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PeriodicDischargeProto.class, instance);
    }

    private PeriodicDischargeProto() {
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
                return new PeriodicDischargeProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read first without a lock. A ParserImpl is built only when
                // the field is still null inside the synchronized block, so every caller gets the
                // same parser.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PeriodicDischargeProto.class) {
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
