/*
 * Holds a bit field, a name, a revision and two PixelStateProto references. One registered
 * DEFAULT_INSTANCE is created at class load. dispatch serves it, new instances, builders seeded
 * from it, and a parser built once on demand.
 */
package unnamed;

public final class LinkedPairMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public int bitField;
    public String name = "";
    public int revision;
    /**
     * first and second have no initializer, so they are null until set; name, by contrast, starts
     * as a non-null string.
     */
    public PixelStateProto first;
    public PixelStateProto second;

    public static final LinkedPairMessage DEFAULT_INSTANCE = new LinkedPairMessage();
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                // Selector 1 answers with the constant byte 1.
                return (byte) 1;
            case 2:
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new LinkedPairMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (LinkedPairMessage.class) {
                        parser = PARSER;
                        // The second null check runs under the class lock, so two racing callers
                        // cannot both construct a parser.
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Unmatched selectors, including 2, throw a NullPointerException, because the
                // thrown value is null.
                throw null;
        }
    }

    private LinkedPairMessage() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(LinkedPairMessage.class, DEFAULT_INSTANCE);
    }

}
