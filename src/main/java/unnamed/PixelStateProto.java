/*
 * Holds a section string, an update time in milliseconds, a skin temperature, five booleans and
 * four ints, with bitField holding their has-bits as listed beside it. The default instance is
 * registered when the class loads.
 */
package unnamed;

public final class PixelStateProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PixelStateProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    // In the order of their has-bits 1, 2, 4, then 16 to 4096 (bit 8 is set nowhere).
    public int bitField;
    /**
     * Only section has an initializer. Every other field starts at Java's zero value, so a fresh
     * instance reads 0, 0.0f or false until a value is set.
     */
    public String section = "";
    public long lastUpdateTimeMs;
    public float skinTemperatureCelsius;
    public boolean isCriticalThermalApp;
    public boolean isCriticalTopActivity;
    public boolean isPlugged;
    public boolean isWirelessCharging;
    public boolean isScreenOn;
    public int tempLevel;
    public int throttleHint;
    public int batteryLevel;
    public int chargingSpeed;

    static {
        PixelStateProto instance = new PixelStateProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PixelStateProto.class, instance);
    }

    private PixelStateProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Every listed case ignores arg. Method 2, or a number below 1 or above 7, lands in the
        // default branch and throws a NullPointerException through throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PixelStateProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PixelStateProto.class) {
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
