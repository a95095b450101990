/*
 * Holds flags, a level, a mode and a start time. The single DEFAULT_INSTANCE is created and
 * registered at class load. dispatch serves fresh instances, builders seeded from that default,
 * the default itself, and a parser that is created once on first request.
 */
package unnamed;

public final class CountersMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public int flags;
    public int level;
    public int mode;
    public long startTime;

    public static final CountersMessage DEFAULT_INSTANCE = new CountersMessage(0);
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema array has four entries after the instance, and none of them is a
                // class or verifier reference.
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new CountersMessage(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (CountersMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            // PARSER is written only after the ParserImpl is fully constructed, so
                            // threads reading the volatile field outside the lock never see a
                            // partly built parser.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    static {
        // Static initializers run in source order, so DEFAULT_INSTANCE is already assigned here
        // and a non-null instance is registered.
        GeneratedMessageLite.registerDefaultInstance(CountersMessage.class, DEFAULT_INSTANCE);
    }

    private CountersMessage() {
    }

    public CountersMessage(int i) {
    }
}
