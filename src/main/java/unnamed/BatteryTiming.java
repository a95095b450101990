/*
 * Defines a small GeneratedMessageLite message of a flag and two long times, with a presence word.
 * dispatch serves the runtime's requests by operation code, and the class-load block creates and
 * registers the one default instance.
 */
package unnamed;

public final class BatteryTiming extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatteryTiming DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0_;
    public boolean active;
    public long startTime;
    public long endTime;

    private BatteryTiming() {}

    @Override
    public final Object dispatch(int method, Object args) {
        ProtoFactory parser;
        byte b = 1;
        switch (method - 1) {
            case 0:
                return Byte.valueOf(b);
            case 2:
                Object[] objArr = {"", "", "", ""};
                BatteryTiming batteryTiming = DEFAULT_INSTANCE;
                return new RawMessageInfo(batteryTiming, "", objArr);
            case 3:
                // New instances come from the public int constructor. Its argument is ignored, so
                // each instance starts at Java defaults, like the default instance.
                return new BatteryTiming(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory protoFactory = PARSER;
                if (protoFactory == null) {
                    synchronized (BatteryTiming.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    // Returns what the locked re-read found or built, so every caller gets the
                    // same parser.
                    return parser;
                }
                return protoFactory;
            default:
                throw null;
        }
    }

    /**
     * The parameter is unused. This public constructor is the one the static block and case 3
     * call, while the no-arg constructor stays private.
     */
    public BatteryTiming(int i) {}

    static {
        BatteryTiming batteryTiming = new BatteryTiming(0);
        DEFAULT_INSTANCE = batteryTiming;
        GeneratedMessageLite.registerDefaultInstance(BatteryTiming.class, batteryTiming);
    }
}
