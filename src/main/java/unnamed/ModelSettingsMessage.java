/*
 * A protobuf-lite message with a label string, an options byte string and an int version, all
 * starting at empty or zero. dynamicMethod supplies the runtime with new instances, schema info,
 * builders, the default instance and one lazily created parser. Creating the default instance and
 * registering it both happen in the static block.
 */
package unnamed;

public final class ModelSettingsMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final ModelSettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public String label = "";
    /**
     * ByteString.EMPTY is shared, so unset options never allocate.
     */
    public ByteString options = ByteString.EMPTY;
    public int version;

    private ModelSettingsMessage() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object o) {
        // After the shift by one, cases 0 and 2 to 6 are handled; index 1 and others return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ModelSettingsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    // The field is read again inside the lock so a parser published by another
                    // thread is reused and not replaced.
                    synchronized (ModelSettingsMessage.class) {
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
        ModelSettingsMessage modelSettingsMessage = new ModelSettingsMessage();
        DEFAULT_INSTANCE = modelSettingsMessage;
        GeneratedMessageLite.registerDefaultInstance(ModelSettingsMessage.class, modelSettingsMessage);
    }
}
