/*
 * Protobuf-lite message carrying an int count and a string label that starts empty. It is served
 * to the protobuf runtime through dispatch, with one default instance registered at class load.
 */
package unnamed;

public final class NamedCounterMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NamedCounterMessage DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int count;
    public String label;

    static {
        NamedCounterMessage defaultInstance = new NamedCounterMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NamedCounterMessage.class, defaultInstance);
    }

    private NamedCounterMessage() {
        this.label = "";
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg) {
        Object object;

        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                NamedCounterMessage defaultInstance = NamedCounterMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new NamedCounterMessage();
            case 4:
                return new MessageBuilder(NamedCounterMessage.DEFAULT_INSTANCE);
            case 5:
                return NamedCounterMessage.DEFAULT_INSTANCE;
            case 6:
                // Volatile fast path, then a re-check under the class lock, so concurrent first
                // calls still store and return a single parser.
                object = NamedCounterMessage.PARSER;
                if (object == null) {
                    synchronized (NamedCounterMessage.class) {
                        ProtoFactory parser = NamedCounterMessage.PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(NamedCounterMessage.DEFAULT_INSTANCE);
                            NamedCounterMessage.PARSER = parser;
                        }

                        return parser;
                    }
                }

                return object;
            default:
                throw null;
        }
    }
}
