package unnamed;

/**
 * One battery reading of a Bluetooth device, as bluetooth.db stores it and TurboLogger logs it.
 * batteryIdType holds the BatteryIdType number (its code minus one). A batteryLevel of -1 is the
 * unknown level a device reports, for example when it disconnects.
 */
public final class BluetoothBatteryEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BluetoothBatteryEvent defaultInstance;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public int batteryLevel;
    public long timestampMillis;
    public boolean untetheredDevice;
    public int batteryIdType;
    public String timeZone = "";
    public String address = "";
    public int volumeLevel;
    public String modelId = "";

    static {
        BluetoothBatteryEvent instance = new BluetoothBatteryEvent();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(BluetoothBatteryEvent.class, instance);
    }

    private BluetoothBatteryEvent() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new BluetoothBatteryEvent();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (BluetoothBatteryEvent.class) {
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
