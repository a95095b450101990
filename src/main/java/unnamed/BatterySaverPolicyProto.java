/*
 * Protocol-buffer-lite message for a battery saver policy: a brightness factor, boolean lever
 * switches, a location mode and four interactive and non-interactive core speeds, with a bit
 * field. The default instance is registered during class initialization. dynamicMethod serves the
 * runtime's numbered requests and builds the parser only once under the class lock.
 */
package unnamed;

public final class BatterySaverPolicyProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatterySaverPolicyProto defaultInstance;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    /**
     * This factor is a float, while BatterySaverLeversSettings serves it as a double, so assigning
     * that value here needs a narrowing cast.
     */
    public float adjustBrightnessFactor;
    public boolean enableAdjustBrightness;
    public boolean advertiseIsEnabled;
    public boolean deferFullBackup;
    public boolean deferKeyValueBackup;
    public boolean disableAnimation;
    public boolean disableAod;
    public boolean disableLaunchBoost;
    public boolean disableOptionalSensors;
    public boolean disableSoundTrigger;
    public boolean disableVibration;
    public boolean enableDataSaver;
    public boolean enableFirewall;
    public boolean enableQuickDoze;
    public boolean forceAllAppsStandby;
    public boolean forceBackgroundCheck;
    /**
     * The location mode is an int, while BatterySaverLeversSettings returns it as a long, so
     * copying it here narrows the value.
     */
    public int locationMode;
    /**
     * The four core speeds are longs, matching the long values BatterySaverFlags returns for the
     * same speeds.
     */
    public long interactiveCore0Speed;
    public long interactiveCore4Speed;
    public long nonInteractiveCore0Speed;
    public long nonInteractiveCore4Speed;

    static {
        BatterySaverPolicyProto instance = new BatterySaverPolicyProto();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(BatterySaverPolicyProto.class, instance);
    }

    private BatterySaverPolicyProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new BatterySaverPolicyProto();
            case 4:
                return new MessageBuilder<>(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (BatterySaverPolicyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Method numbers without a case, including 2, end here in a NullPointerException.
                throw null;
        }
    }
}
