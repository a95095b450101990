/*
 * A lite message holding an int level and a float value with a bit field. Like the other messages
 * here, it registers a default instance when the class loads and has a dynamicMethod that maps
 * selectors 1 and 3 to 7 to its answers.
 */
package unnamed;

public final class Threshold extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Threshold DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public int level;
    public float value;

    static {
        Threshold instance = new Threshold();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Threshold.class, instance);
    }

    private Threshold() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Threshold();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                // This is double-checked locking. The volatile PARSER is read once without the
                // lock, then read again under the class lock so that racing threads publish a
                // single ParserImpl.
                if (parser == null) {
                    synchronized (Threshold.class) {
                        parser = PARSER;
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
}
