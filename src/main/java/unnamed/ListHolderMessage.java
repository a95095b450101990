/*
 * Wraps a single list of items. A registered DEFAULT_INSTANCE is created at class load. dispatch
 * returns that default, fresh instances, builders seeded from it, or a parser that is created once
 * and then shared.
 */
package unnamed;

public final class ListHolderMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    /**
     * The list starts as the shared EmptyProtobufList.EMPTY, so a new holder reads as empty, never
     * null.
     */
    public ProtoList items = EmptyProtobufList.EMPTY;

    public static final ListHolderMessage DEFAULT_INSTANCE = new ListHolderMessage();
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The schema array names NamedValueMessage.class, which links this list to that
                // message type.
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", NamedValueMessage.class});
            case 3:
                return new ListHolderMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (ListHolderMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                // Once set, PARSER is returned without locking.
                return parser;
            default:
                throw null;
        }
    }

    private ListHolderMessage() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ListHolderMessage.class, DEFAULT_INSTANCE);
    }

}
