/*
 * A protobuf-lite message with no fields, so its schema info carries an empty object array.
 * dynamicMethod serves the registered default, builders and a lazily made InstanceBasedParser.
 */
package unnamed;

public final class Footer extends GeneratedMessageLite implements MessageView {

    public static final Footer DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        Footer footer = new Footer();
        DEFAULT_INSTANCE = footer;
        GeneratedMessageLite.registerDefaultInstance(Footer.class, footer);
    }

    private Footer() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        MessageParser parser;
        // An unhandled number here, such as 2 or 8, returns null rather than throwing.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Footer();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The field is read once into current, so the fast path avoids the lock. The slow
                // path rechecks under the class lock before creating the parser.
                MessageParser current = PARSER;
                if (current == null) {
                    synchronized (Footer.class) {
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
