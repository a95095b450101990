/*
 * Message type holding an int count and a double ratio, with one default instance registered with
 * GeneratedMessageLite when the class loads. dynamicMethod switches on methodToInvoke minus one to
 * return the byte 1, message info with two entries, a new instance, a builder, the default or a
 * lazily made parser; other values return null.
 */
package unnamed;

public final class Measurement extends GeneratedMessageLite implements MessageView {

    public static final Measurement DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    public int count;

    public double ratio;

    static {
        Measurement measurement = new Measurement();
        DEFAULT_INSTANCE = measurement;
        GeneratedMessageLite.registerDefaultInstance(Measurement.class, measurement);
    }

    private Measurement() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        MessageParser parser;
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Measurement();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once outside the lock and
                // again inside it, so threads racing on first use still share one parser.
                MessageParser current = PARSER;
                if (current == null) {
                    synchronized (Measurement.class) {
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
