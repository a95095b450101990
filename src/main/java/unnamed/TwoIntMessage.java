/*
 * A protobuf-lite message with a bit field and a model id, whose schema attaches ModelType's
 * verifier, so only known model numbers pass it. dynamicMethod covers construction, schema info,
 * builders, the default instance and lazy parser creation. The default instance is registered when
 * the class loads.
 */
package unnamed;

public final class TwoIntMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final TwoIntMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Tracks which fields have been set.
     */
    public int bitField;
    public int modelId;

    private TwoIntMessage() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The verifier accepts only numbers that ModelType.forNumber knows, 0 to 11; any
                // other value fails isValid.
                Object[] objArr = {"", "", ModelType.internalValueVerifier()};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TwoIntMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    // The parser is created once, under the class lock, after a second null check
                    // of the volatile field.
                    synchronized (TwoIntMessage.class) {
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
        TwoIntMessage twoIntMessage = new TwoIntMessage();
        DEFAULT_INSTANCE = twoIntMessage;
        GeneratedMessageLite.registerDefaultInstance(TwoIntMessage.class, twoIntMessage);
    }
}
