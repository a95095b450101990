/*
 * Protocol-buffer-lite message for one battery sample: a timestamp, an event type number and a
 * battery level, with a bit field. The default instance is registered during class initialization,
 * and dynamicMethod serves builders, new instances, message info and a parser that is built once
 * under the class lock.
 */
package unnamed;

public final class BatterySample extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BatterySample DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public long timestampMillis;
    /**
     * The event type is a plain int; when it is read as a BatteryEventType, forNumber maps it and
     * returns null for numbers outside 0 to 3.
     */
    public int batteryEventType;
    public int batteryLevel;

    static {
        BatterySample instance = new BatterySample();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(BatterySample.class, instance);
    }

    private BatterySample() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                // Method 1 returns the byte 1 without looking at any field.
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BatterySample();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (BatterySample.class) {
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
