/*
 * A protobuf-lite message that holds one repeated float field, values. dynamicMethod tells the
 * runtime how to create, describe, build and parse it. The default instance is created and
 * registered when the class loads. addValue appends to a builder's message and swaps the shared
 * empty list for a mutable copy the first time.
 */
package unnamed;

public final class EmptyMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final EmptyMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Every new instance starts with the shared empty float list, which cannot be modified in
     * place.
     */
    public FloatValueList values = ProtoLists.EMPTY_FLOAT_LIST;

    private EmptyMessage() {
    }

    /** Appends a value to the builder's message (the builder's addValues). */
    static void addValue(MessageBuilder builder, float value) {
        // Unlike the isBuilt-guarded writes elsewhere, this copies the builder's instance on every
        // call before writing to it.
        builder.copyOnWrite();
        EmptyMessage message = (EmptyMessage) builder.instance;
        // The first append replaces the immutable list with a modifiable copy; later appends then
        // add in place. For example, adding 1.5 to a fresh message copies the empty list, then
        // stores 1.5 in it.
        if (!message.values.isModifiable()) {
            message.values = GeneratedMessageLite.mutableCopy(message.values);
        }
        message.values.add(value);
    }

    @Override
    protected final Object dynamicMethod(int i, Object o) {
        // Each case, from the shifted index, returns, in order: the byte 1, the message info, a
        // new empty message, a new builder, the default instance and the shared parser. Any other
        // index yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new EmptyMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    // The volatile PARSER is checked again under the class lock, so threads racing
                    // here still create only one parser.
                    synchronized (EmptyMessage.class) {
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
        // Registration runs once when the class loads, so the default instance exists before any
        // builder or parser is asked for.
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage.class, emptyMessage);
    }
}
