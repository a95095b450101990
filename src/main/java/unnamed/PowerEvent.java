/*
 * Defines a GeneratedMessageLite message holding a string, a long, flags, a repeated list g and a
 * nested BatteryStats in i. dispatch answers the runtime by operation code and builds its schema
 * with BatteryStats.class and an enum verifier from FeatureFlags. The default instance is
 * registered at class load.
 */
package unnamed;

public final class PowerEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PowerEvent DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int b;
    public long d;
    public int f;
    public BatteryStats i;
    public int j;
    public String c = "";
    /**
     * e and h start true, not Java's false, so fresh and default instances read true until they
     * are changed.
     */
    public boolean e = true;
    /**
     * Every fresh instance starts out sharing the one EmptyProtobufList.EMPTY list.
     */
    public ProtoList g = EmptyProtobufList.EMPTY;
    public boolean h = true;

    private PowerEvent() {}

    @Override
    public final Object dispatch(int method, Object args) {
        ProtoFactory parser;
        byte b = 1;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(b);
            case 2:
                // BatteryStats.class names the message type the runtime builds for the nested
                // field.
                Object[] objArr = {"", "", "", "", "", "", BatteryStats.class, "", "", "",
                        FeatureFlags.POWER_EVENT_ENUM_VERIFIER};
                PowerEvent powerEvent = DEFAULT_INSTANCE;
                return new RawMessageInfo(powerEvent, "", objArr);
            case 3:
                return new PowerEvent();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory protoFactory = PARSER;
                if (protoFactory == null) {
                    synchronized (PowerEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return protoFactory;
            default:
                throw null;
        }
    }

    static {
        PowerEvent powerEvent = new PowerEvent();
        DEFAULT_INSTANCE = powerEvent;
        GeneratedMessageLite.registerDefaultInstance(PowerEvent.class, powerEvent);
    }
}
