/*
 * Records a power brain event: a timestamp, model name, tag, flag and start, end and stop times,
 * plus two slots that can each hold one of several kinds of value. The static block registers
 * defaultInstance; dynamicMethod hands out it, new instances, builders, the schema and a parser
 * built once.
 */
package unnamed;

public final class PowerBrainEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PowerBrainEvent defaultInstance;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public long timestampMillis;
    public String modelName = "";
    public String tag = "";
    public boolean flag;
    public long startMillis;
    public long endMillis;
    public long stopMillis;
    /**
     * Says which kind of value policyState holds; check it before casting policyState, which is
     * typed Object.
     */
    public int policyStateCase;
    public Object policyState;
    /**
     * Same pairing for model: modelCase tells how to cast model.
     */
    public int modelCase;
    public Object model;

    static {
        PowerBrainEvent instance = new PowerBrainEvent();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(PowerBrainEvent.class, instance);
    }

    private PowerBrainEvent() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new PowerBrainEvent();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PowerBrainEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Unhandled codes, including 2, throw a NullPointerException through throw null.
                throw null;
        }
    }
}
