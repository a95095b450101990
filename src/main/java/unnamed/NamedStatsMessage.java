/*
 * Holds a named interval: start and end values, a name and a bit field. One DEFAULT_INSTANCE is
 * built and registered at class load. dispatch answers with it, new instances, seeded builders, or
 * a parser created once.
 */
package unnamed;

public final class NamedStatsMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public long end;
    public int bitField0;
    public long start;
    /**
     * name starts as a non-null string, so readers of a fresh instance never see null.
     */
    public String name = "";

    public static final NamedStatsMessage DEFAULT_INSTANCE = new NamedStatsMessage();
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                // Each call yields a new object with default field values; the shared default
                // comes only from case 5.
                return new NamedStatsMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (NamedStatsMessage.class) {
                        parser = PARSER;
                        // The parser is created and published only if the locked re-read still
                        // finds PARSER null.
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

    private NamedStatsMessage() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(NamedStatsMessage.class, DEFAULT_INSTANCE);
    }

}
