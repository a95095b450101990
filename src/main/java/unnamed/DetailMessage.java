/*
 * Holds a request-like record: host and path strings, a deadline, a size, a forced flag, a mode
 * and a retry count. dispatch hands out DEFAULT_INSTANCE, builders seeded from it, new instances,
 * or one lazily shared parser.
 */
package unnamed;

public final class DetailMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    /**
     * Both string fields start non-null, so every fresh instance and the default read as set
     * strings.
     */
    public String host = "";
    public String path = "";
    public long deadline;
    public int size;
    public boolean forced;
    public int mode;
    public int retries;

    public static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema array carries EnumVerifiers.MODE_VERIFIER among its entries;
                // FlaggedMessage uses the same verifier.
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", EnumVerifiers.MODE_VERIFIER, "", ""});
            case 3:
                // Each call returns a distinct new object; only case 5 returns the shared default.
                return new DetailMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    // The lock is taken only while PARSER is still null, and PARSER is re-read
                    // inside it so only one thread creates the parser.
                    synchronized (DetailMessage.class) {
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

    private DetailMessage() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DetailMessage.class, DEFAULT_INSTANCE);
    }

}
