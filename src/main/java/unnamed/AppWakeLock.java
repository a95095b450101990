/*
 * Holds one wake-lock record for an app (uid, timestamp, aggregation flag, total and background
 * durations and counts, and a name) as a lite message. One default instance is registered when the
 * class loads, and dynamicMethod maps integer codes to that default, new instances, builders,
 * schema info or a shared parser created on first use.
 */
package unnamed;

public final class AppWakeLock extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AppWakeLock DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int uid;
    public long timestampMs;
    public boolean isAggregated;
    public long totalDurationMs;
    public long backgroundDurationMs;
    public int totalCount;
    public int backgroundCount;
    public String wakeLockName = "";

    static {
        AppWakeLock instance = new AppWakeLock();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AppWakeLock.class, instance);
    }

    private AppWakeLock() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted down by one, so method 1 lands on case 0 and method 7 on case 6;
        // method 2 has no case of its own.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AppWakeLock();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: once PARSER is set, the volatile read skips the lock,
                // and the second read inside the lock stops two racing threads from each
                // publishing a parser.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (AppWakeLock.class) {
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
