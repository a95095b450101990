/*
 * Protobuf-lite message holding one repeated list of EventRecord entries, with a single default
 * instance registered at class load for the runtime to use for parsing and building.
 */
package unnamed;

public final class EventListProto extends GeneratedMessageLite<EventListProto, MessageBuilder<EventListProto>> implements MessageLiteHandler {
    public static final EventListProto DEFAULT_INSTANCE = new EventListProto();
    public ProtoList items = EmptyProtobufList.EMPTY;

    private EventListProto() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(EventListProto.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(int method, Object obj) {
        // The runtime's method code is shifted down by one before dispatch, so code 3 lands on
        // case 2 and returns schema info, code 4 builds a new empty message, and unknown codes
        // return null.
        switch (method - 1) {
            case 2:
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", EventRecord.class});
            case 3:
                return new EventListProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return parserFor(EventListProto.class);
            default:
                return null;
        }
    }

    /**
     * The list starts as the shared immutable empty list, so it must be swapped for a mutable copy
     * before any item is added; an already mutable list is kept as is.
     */
    public final void makeItemsMutable() {
        ProtoList protoList = this.items;
        if (!protoList.isMutable()) {
            this.items = mutableCopy(protoList);
        }
    }
}
