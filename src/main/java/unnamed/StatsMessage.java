/*
 * Holds an interval and two time differences, with a bit field. One registered DEFAULT_INSTANCE is
 * created at class load. dispatch gives back that default, fresh instances, builders seeded from
 * it, or a parser created once and then reused.
 */
package unnamed;

public final class StatsMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public int bitField0;
    public long intervalMs;
    public long backgroundDiffMs;
    public long totalDiffMs;

    public static final StatsMessage DEFAULT_INSTANCE = new StatsMessage(0);
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema array has four entries after the instance, and none is a class or
                // verifier reference.
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new StatsMessage(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (StatsMessage.class) {
                        parser = PARSER;
                        // The re-read under the lock keeps concurrent first callers from
                        // publishing two different parsers.
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Unmatched selectors, including 2, raise a NullPointerException, since null is
            // thrown.
            default:
                throw null;
        }
    }

    private StatsMessage() {
    }

    /**
     * The int argument is not read; construction leaves every field at its Java default.
     */
    public StatsMessage(int i) {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(StatsMessage.class, DEFAULT_INSTANCE);
    }

}
