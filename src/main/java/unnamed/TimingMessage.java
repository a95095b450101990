/*
 * Holds a ratio, a minimum, a maximum and a shape code. DEFAULT_INSTANCE is created and registered
 * at class load. dispatch returns it, new instances, builders seeded from it, or a parser created
 * lazily and shared.
 */
package unnamed;

public final class TimingMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public double ratio;
    public long min;
    public long max;
    public int shape;

    public static final TimingMessage DEFAULT_INSTANCE = new TimingMessage(0);
    private static volatile ProtoFactory PARSER;

    // Serves the message runtime's operations, selected by index.
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                // Selector 1 always yields the byte 1, independent of field values.
                return (byte) 1;
            case 2:
                return new MessageFieldInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new TimingMessage(0);
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (TimingMessage.class) {
                        parser = PARSER;
                        // Only a thread that still finds PARSER null while holding the class lock
                        // creates the ParserImpl.
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    private TimingMessage() {
    }

    public TimingMessage(int i) {
    }

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already assigned when this
        // registration runs.
        GeneratedMessageLite.registerDefaultInstance(TimingMessage.class, DEFAULT_INSTANCE);
    }

}
