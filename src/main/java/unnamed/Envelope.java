/*
 * Message type whose payload is held as an Object with an int payloadCase starting at 0, and one
 * default instance registered with GeneratedMessageLite at class load. dynamicMethod maps
 * methodToInvoke minus one to the byte 1, message info, a new instance, a builder, the default or
 * a lazily made parser; other values return null.
 */
package unnamed;

public final class Envelope extends GeneratedMessageLite implements MessageView {

    public static final Envelope DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    public Object payload;

    public int payloadCase = 0;

    static {
        Envelope envelope = new Envelope();
        DEFAULT_INSTANCE = envelope;
        GeneratedMessageLite.registerDefaultInstance(Envelope.class, envelope);
    }

    private Envelope() {
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg) {
        MessageParser parser;
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The info array passes the Summary, EmptyMessage2 and TimedValue classes after
                // two entries.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", Summary.class, EmptyMessage2.class, TimedValue.class});
            case 3:
                return new Envelope();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile parser is read once; on null, a re-read under the class lock makes
                // sure only one parser is created and published.
                MessageParser current = PARSER;
                if (current == null) {
                    synchronized (Envelope.class) {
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
