/*
 * A protobuf-lite message with an event id, a name, a details string and a repeated values list,
 * all starting at their zero or empty defaults. dynamicMethod answers the runtime's requests for
 * construction, schema info, builders and parsing. The default instance is registered when the
 * class loads.
 */
package unnamed;

public final class ModelEventMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final ModelEventMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public int eventId;
    public String name = "";
    /**
     * Starts as the shared empty list, so it must be replaced with a mutable copy before any
     * element is added.
     */
    public ProtoList values = DefaultValues.EMPTY_LIST;
    public String details = "";

    private ModelEventMessage() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object o) {
        // The case index is the request number minus one. Index 1 is missing and falls to default,
        // so it returns null, as any unlisted index does.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // ViewportState.class is the only class in this message's schema array.
                Object[] objArr = {"", "", "", ViewportState.class, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ModelEventMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    // The check is done twice around the class lock so only one
                    // InstanceBasedParser is ever published to the volatile field.
                    synchronized (ModelEventMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new InstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                return null;
        }
    }

    static {
        // The default instance is registered at class load time so the runtime can find it by
        // class.
        ModelEventMessage modelEventMessage = new ModelEventMessage();
        DEFAULT_INSTANCE = modelEventMessage;
        GeneratedMessageLite.registerDefaultInstance(ModelEventMessage.class, modelEventMessage);
    }
}
