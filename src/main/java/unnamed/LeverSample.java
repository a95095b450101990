/*
 * A lite protobuf message that holds a timestamp, a level, a percent and three boolean flags;
 * dynamicMethod serves it to the GeneratedMessageLite runtime, with one shared parser built on
 * first use.
 */
package unnamed;

public final class LeverSample extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LeverSample DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    public long timestampMillis;
    public long batteryLevel;
    public int batteryPercent;
    public boolean powerSaveEnabled;
    public boolean screenOn;
    public boolean plugged;

    static {
        // Created and registered once at class load, before any call can ask for DEFAULT_INSTANCE.
        LeverSample instance = new LeverSample();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LeverSample.class, instance);
    }

    /**
     * Private: new objects come only from the static block and from dynamicMethod's new-instance
     * case.
     */
    private LeverSample() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LeverSample();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile, so this lock-free read sees a fully built parser; only a
                // null result takes the lock.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (LeverSample.class) {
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
