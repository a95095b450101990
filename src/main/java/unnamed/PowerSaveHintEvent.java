/*
 * Reports a power save hint flag with a disable threshold as a lite message; the static block
 * registers defaultInstance, and dynamicMethod returns it, a new instance, a builder, the schema
 * or a parser created on first request.
 */
package unnamed;

public final class PowerSaveHintEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PowerSaveHintEvent defaultInstance;
    private static volatile ProtoFactory PARSER;
    public int flags;
    public boolean powerSaveHint;
    public int disableThreshold;

    static {
        PowerSaveHintEvent instance = new PowerSaveHintEvent();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(PowerSaveHintEvent.class, instance);
    }

    private PowerSaveHintEvent() {
    }

    /**
     * Request codes are matched one below their value: 1 reports initialized as the constant 1, 3
     * the schema, 4 a new instance, 5 a builder, 6 the default and 7 the parser; any other code
     * throws a NullPointerException.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new PowerSaveHintEvent();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PowerSaveHintEvent.class) {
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
