/*
 * Groups wake-lock entries into two lists, one plain and one aggregated, inside a lite message.
 * Like the single record, it has a registered default instance and an integer-coded dynamicMethod
 * that returns instances, builders, schema info or a parser created on first use.
 */
package unnamed;

public final class AppWakeLockStats extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AppWakeLockStats DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * Both lists start as the shared EmptyProtobufList.EMPTY, so every new instance, the default
     * included, points at that same empty list until a list is assigned.
     */
    public ProtoList wakeLocks = EmptyProtobufList.EMPTY;
    public ProtoList aggregatedWakeLocks = EmptyProtobufList.EMPTY;

    static {
        AppWakeLockStats instance = new AppWakeLockStats();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AppWakeLockStats.class, instance);
    }

    private AppWakeLockStats() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AppWakeLockStats();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read outside the lock and again inside it, so at most one
                // parser is ever stored, even when threads race here.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (AppWakeLockStats.class) {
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
