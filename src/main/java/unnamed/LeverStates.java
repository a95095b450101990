/*
 * A lite protobuf message of five boolean scanning and screen-timeout switches plus an int timeout
 * setting; dynamicMethod answers the GeneratedMessageLite runtime's requests for instances,
 * builders, message info and a parser.
 */
package unnamed;

public final class LeverStates extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LeverStates DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public boolean wifiScanningEnabled;
    public boolean disableWifiScanning;
    public boolean bluetoothScanningEnabled;
    public boolean disableBluetoothScanning;
    public boolean screenTimeoutLeverEnabled;
    public int screenTimeoutSetting;

    static {
        // Registering the default instance at class load lets the runtime find it by class.
        LeverStates instance = new LeverStates();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LeverStates.class, instance);
    }

    private LeverStates() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Subtracts one from the method number; method 1 gives the constant byte 1, and numbers
        // with no case throw NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LeverStates();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: at most one ParserImpl is
                // created, and every caller gets that one.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (LeverStates.class) {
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
