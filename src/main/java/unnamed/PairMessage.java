/*
 * Holds a height, a width and a bit field. One registered DEFAULT_INSTANCE is built at class load.
 * dispatch hands out that default, new instances, builders seeded from it, or a parser created on
 * first request.
 */
package unnamed;

public final class PairMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public int bitField;
    public int height;
    public int width;

    public static final PairMessage DEFAULT_INSTANCE = new PairMessage(0);
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema array has two entries after the instance, and neither is a class or
                // verifier reference.
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new PairMessage(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PairMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            // Only the first thread past both null checks stores a parser; later
                            // callers reuse it.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    private PairMessage() {
    }

    /**
     * The int argument is not read; it only separates this public constructor from the private
     * one.
     */
    public PairMessage(int i) {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PairMessage.class, DEFAULT_INSTANCE);
    }

}
