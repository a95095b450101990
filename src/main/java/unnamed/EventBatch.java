/*
 * Message type keeping its payload in an Object field with an int payloadCase_ starting at 0, plus
 * one default instance registered with GeneratedMessageLite when the class loads. dynamicMethod
 * subtracts one from methodToInvoke and returns the byte 1, message info, a new instance, a
 * builder, the default or a shared parser; other values return null.
 */
package unnamed;

public final class EventBatch extends GeneratedMessageLite implements MessageView {

    public static final EventBatch DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    public Object payload_;

    public int payloadCase_ = 0;

    static {
        EventBatch eventBatch = new EventBatch();
        DEFAULT_INSTANCE = eventBatch;
        GeneratedMessageLite.registerDefaultInstance(EventBatch.class, eventBatch);
    }

    private EventBatch() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        MessageParser parser;
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // DecayParams and Footer are the message classes passed in the info array after
                // two entries.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", DecayParams.class, Footer.class});
            case 3:
                return new EventBatch();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Parser creation uses double-checked locking on the volatile field, so concurrent
                // first calls still end with a single parser.
                MessageParser current = PARSER;
                if (current == null) {
                    synchronized (EventBatch.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return current;
            default:
                return null;
        }
    }

}
