/*
 * Lite log message recording an account name, a millisecond timestamp, two booleans, source and
 * detection-mode ints, a repeated events list and a banner reminder event held as a plain Object,
 * with bitField0_. Loading the class creates and registers the default instance, which
 * dynamicMethod returns, wraps in a builder, describes and parses into.
 */
package unnamed;

public final class UnrestrictedModeDetectionLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final UnrestrictedModeDetectionLog DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0_;
    public String accountName = "";
    public long timestampMillis;
    public boolean isEnabled;
    public boolean settingValue;
    public int source;
    /**
     * Starts as the shared empty list, so a new message has zero events.
     */
    public ProtoList events = EmptyProtobufList.EMPTY;
    public int detectionMode;
    public Object bannerReminderEvent;

    static {
        UnrestrictedModeDetectionLog instance = new UnrestrictedModeDetectionLog();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(UnrestrictedModeDetectionLog.class, instance);
    }

    private UnrestrictedModeDetectionLog() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Nine entries, rebuilt on every call with method 3 and handed to RawMessageInfo
                // with the default instance.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new UnrestrictedModeDetectionLog();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (UnrestrictedModeDetectionLog.class) {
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
