/*
 * Gathers many separate message types into one GeneratedMessageLite message. These include
 * thermal, notification, charge limit, timing, settings, schedule, counter, session, device,
 * storage, app and plan-result parts, a repeated list d and two pair messages. Field presence
 * spans two words, bitField0 and bitField1_. dispatch answers the runtime by operation code, and
 * one default instance is created and registered at class load; parsers and builders start from
 * that instance.
 */
package unnamed;

public final class PowerPrefs extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PowerPrefs DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    // Fields of the newer schema that callers set (with the second presence word bitField1_).
    public int bitField1_;
    public LeverEvent thermalState;
    public SessionConfig notificationPrefs;
    public ThresholdConfig powerEvents;
    public ChargeLimit chargeLimit_;
    public BatteryTiming batteryTimingSettings;
    public PowerSettings powerSettings;
    public PowerSchedule powerSchedule;
    public CountersMessage networkDenylistCounters;
    public ImpulseConfig sessionInfo;
    public ConfigMessage deviceInfo;
    public DurationStats storageSize;
    public SettingsMessage appInfo;
    // The state a thermal tier source reports after its actions ran (ActionRunner).
    public PlanResult planResult;
    /**
     * d starts as the shared EmptyProtobufList.EMPTY, and the schema's PrefsEntry class names its
     * element type.
     */
    public ProtoList d = EmptyProtobufList.EMPTY;
    public LinkedPairMessage pixelStateChangeEvent;
    public PairMessage topActivityLog;

    private PowerPrefs() {}

    @Override
    public final Object dispatch(int method, Object args) {
        ProtoFactory parser;
        byte b = 1;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(b);
            case 2:
                // The schema array has 26 entries, and PrefsEntry.class at index 3 is its only
                // class reference.
                Object[] objArr = {"", "", "", PrefsEntry.class,
                        "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", "", ""};
                PowerPrefs powerPrefs = DEFAULT_INSTANCE;
                return new RawMessageInfo(powerPrefs, "", objArr);
            case 3:
                return new PowerPrefs();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once, and the class lock is taken only on first use.
                // The re-read inside the lock keeps a racing thread from building a second parser.
                ProtoFactory protoFactory = PARSER;
                if (protoFactory == null) {
                    synchronized (PowerPrefs.class) {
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
        PowerPrefs powerPrefs = new PowerPrefs();
        DEFAULT_INSTANCE = powerPrefs;
        GeneratedMessageLite.registerDefaultInstance(PowerPrefs.class, powerPrefs);
    }
}
