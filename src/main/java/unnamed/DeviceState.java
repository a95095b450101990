/*
 * Message of nine device readings plus an int bitField: ringer mode and battery status as ints,
 * temperature and battery level as floats, and booleans for wifi, cellular, bluetooth, bedtime
 * mode and power save mode. It is registered as its own default instance. Like the other messages
 * here, it serves builders, new instances and a once-built parser through dynamicMethod.
 */
package unnamed;

public final class DeviceState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DeviceState DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public int ringerMode;
    public int batteryStatus;
    public float temperature;
    public float batteryLevel;
    public boolean wifi;
    public boolean cellular;
    public boolean bluetooth;
    public boolean bedtimeMode;
    public boolean powerSaveMode;

    static {
        DeviceState instance = new DeviceState();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeviceState.class, instance);
    }

    private DeviceState() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Ten entries, the same count as the fields with bitField included.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DeviceState();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceState.class) {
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
