/*
 * Message type with two ModelEnvelope fields and an EventBatch field, all null until set, and one
 * default instance registered with GeneratedMessageLite at class load. dynamicMethod subtracts one
 * from methodToInvoke and picks the byte 1, message info with three entries, a new instance, a
 * builder, the default or a lazily made parser; unlisted values return null.
 */
package unnamed;

public final class EventRange extends GeneratedMessageLite implements MessageView {

    public static final EventRange DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    public ModelEnvelope nearModel;

    public ModelEnvelope farModel;

    public EventBatch decay;

    static {
        EventRange eventRange = new EventRange();
        DEFAULT_INSTANCE = eventRange;
        GeneratedMessageLite.registerDefaultInstance(EventRange.class, eventRange);
    }

    private EventRange() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        MessageParser parser;
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new EventRange();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read the volatile field once, and only on null take the class lock and check
                // again before creating, so just one parser is ever stored.
                MessageParser current = PARSER;
                if (current == null) {
                    synchronized (EventRange.class) {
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
