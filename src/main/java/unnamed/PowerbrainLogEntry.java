/*
 * Logs one power brain snapshot: a timestamp, a time zone id, an adaptive flag, a value and a
 * level, an early-warning flag, whether power brain is enabled, active and was active, the
 * activation mode, and the battery saver policy settings. The static block registers
 * DEFAULT_INSTANCE; dynamicMethod serves it with new instances, builders, the schema and a lazily
 * built parser.
 */
package unnamed;

public final class PowerbrainLogEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PowerbrainLogEntry DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public long timestamp;
    public String timezoneId = "";
    public boolean adaptive;
    public int value;
    public int level;
    public boolean isEarlyWarning;
    public boolean powerbrainEnabled;
    /**
     * An int here, while PowerbrainConfig.getActivationMode returns a long, so copying a mode into
     * this field needs a narrowing cast.
     */
    public int activationMode;
    public boolean powerbrainActive;
    public boolean wasActive;
    public BatterySaverPolicyProto settings;

    static {
        PowerbrainLogEntry instance = new PowerbrainLogEntry();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PowerbrainLogEntry.class, instance);
    }

    private PowerbrainLogEntry() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PowerbrainLogEntry();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PowerbrainLogEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any code without a case, 2 included, ends in a NullPointerException.
                throw null;
        }
    }
}
