/*
 * Holds a labelled value: a label, a weight, flags and a timestamp. DEFAULT_INSTANCE is created
 * and registered at class load. dispatch returns it, fresh instances, builders seeded from it, or
 * a parser that is lazily built and shared.
 */
package unnamed;

public final class NamedValueMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public String label = "";
    public double weight;
    public int flags;
    public long timestamp;

    public static final NamedValueMessage DEFAULT_INSTANCE = new NamedValueMessage();
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                // For selector 1 the answer is always the byte 1, regardless of field contents.
                return (byte) 1;
            case 2:
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new NamedValueMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (NamedValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            // The assignment comes after construction, so other threads reading
                            // the volatile PARSER see a complete ParserImpl.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Selectors with no case, including 2, throw a NullPointerException.
                throw null;
        }
    }

    private NamedValueMessage() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(NamedValueMessage.class, DEFAULT_INSTANCE);
    }

}
