/*
 * Holds an offset, a column count and a row count. The single DEFAULT_INSTANCE is created and
 * registered at class load. dispatch serves it, new instances, builders seeded from it, and a
 * parser built on first request.
 */
package unnamed;

public final class SizeMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public long offset;
    public int columns;
    public int rows;

    public static final SizeMessage DEFAULT_INSTANCE = new SizeMessage(0);
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        // The selector is reduced by one before matching, so selector 1 lands on case 0.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SizeMessage(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (SizeMessage.class) {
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

    private SizeMessage() {
    }

    /**
     * The int argument is never used; the default instance and case 3 pass 0.
     */
    public SizeMessage(int i) {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SizeMessage.class, DEFAULT_INSTANCE);
    }

}
