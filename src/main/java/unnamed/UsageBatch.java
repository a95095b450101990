/*
 * Lite message with a repeated entries list plus a long total duration and an int total count,
 * both zero by default, and bitField0. The static block builds and registers the default instance
 * that dynamicMethod serves by method number.
 */
package unnamed;

public final class UsageBatch extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final UsageBatch DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0;
    /**
     * Begins as the shared EmptyProtobufList.EMPTY, so a fresh batch holds zero entries.
     */
    public ProtoList entries = EmptyProtobufList.EMPTY;
    public long totalDuration;
    public int totalCount;

    static {
        UsageBatch instance = new UsageBatch();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(UsageBatch.class, instance);
    }

    private UsageBatch() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new UsageBatch();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (UsageBatch.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Reached by any method number outside the handled cases; throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
