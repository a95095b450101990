/*
 * A lite protobuf message of one double factor, fifteen boolean switches and two int modes;
 * dynamicMethod lets the GeneratedMessageLite runtime get its default instance, new instances,
 * builders, message info and a shared parser.
 */
package unnamed;

public final class LeverSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LeverSettings DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public double adjustBrightnessFactor;
    public boolean enableAdjustBrightness;
    public boolean advertiseEnabled;
    public boolean deferFullBackup;
    public boolean deferKeyValueBackup;
    public boolean disableAnimation;
    public boolean disableAod;
    public boolean disableLaunchBoost;
    public boolean disableOptionalSensors;
    public boolean disableVibration;
    public boolean enableDataSaver;
    public boolean enableFirewall;
    public boolean enableNightMode;
    public boolean enableQuickDoze;
    public boolean forceAllAppsStandby;
    public boolean forceBackgroundCheck;
    public int locationMode;
    public int soundTriggerMode;

    static {
        // The single default instance is built and registered with GeneratedMessageLite when the
        // class loads; DEFAULT_INSTANCE is set first, so registration and later lookups share one
        // object.
        LeverSettings instance = new LeverSettings();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LeverSettings.class, instance);
    }

    private LeverSettings() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Case numbers are the runtime's method number minus one, e.g. method 4 reaches case 3 and
        // returns a new LeverSettings; a number with no case throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LeverSettings();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (LeverSettings.class) {
                        // Second read inside the lock: a thread that waited here uses the parser
                        // another thread just built.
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
