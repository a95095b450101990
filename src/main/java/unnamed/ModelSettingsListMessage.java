/*
 * A protobuf-lite message that holds one repeated settings field; the schema names
 * ModelSettingsMessage as its element type. dynamicMethod serves the runtime's construction,
 * schema, builder and parsing requests. The default instance is created and registered once when
 * the class loads.
 */
package unnamed;

public final class ModelSettingsListMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final ModelSettingsListMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Starts as the shared empty list; adding settings needs a mutable copy first.
     */
    public ProtoList settings = DefaultValues.EMPTY_LIST;

    private ModelSettingsListMessage() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object o) {
        // The index is the request minus one. Index 1 and any index not listed return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // ModelSettingsMessage.class lets the runtime create and parse each element of
                // settings.
                Object[] objArr = {"", ModelSettingsMessage.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ModelSettingsListMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    // A parser is created under the class lock only when the volatile field is
                    // still null after a second check.
                    synchronized (ModelSettingsListMessage.class) {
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
        ModelSettingsListMessage modelSettingsListMessage = new ModelSettingsListMessage();
        DEFAULT_INSTANCE = modelSettingsListMessage;
        GeneratedMessageLite.registerDefaultInstance(ModelSettingsListMessage.class, modelSettingsListMessage);
    }
}
