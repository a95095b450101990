/*
 * Message type holding one long field, with one default instance created and registered with
 * GeneratedMessageLite when the class loads. dynamicMethod dispatches on methodToInvoke minus one:
 * it yields the byte 1, message info, a new instance, a builder over the default, the default
 * itself, or a lazily made parser; other values, 2 included, return null.
 */
package unnamed;

public final class ElapsedTime extends GeneratedMessageLite implements MessageView {

    public static final ElapsedTime DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    public long elapsedMillis;

    static {
        ElapsedTime elapsedTime = new ElapsedTime();
        DEFAULT_INSTANCE = elapsedTime;
        GeneratedMessageLite.registerDefaultInstance(ElapsedTime.class, elapsedTime);
    }

    private ElapsedTime() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        MessageParser parser;
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ElapsedTime();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once, and a parser is made
                // only under the class lock after a second read, so racing threads share one
                // parser.
                MessageParser current = PARSER;
                if (current == null) {
                    synchronized (ElapsedTime.class) {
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
