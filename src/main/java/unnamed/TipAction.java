/*
 * Message with a title string that starts empty and an action held as a plain Object, next to the
 * ints actionCase and bitField0_. Class loading registers the single default instance, after which
 * dynamicMethod returns, per method number, that instance, new ones, builders over it, its message
 * info or a lazily made shared parser.
 */
package unnamed;

public final class TipAction extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TipAction DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int actionCase;
    public int bitField0_;
    public String title = "";
    public Object action;

    static {
        TipAction instance = new TipAction();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TipAction.class, instance);
    }

    private TipAction() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TipAction();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once into a local, then
                // rechecked under the class lock, so racing threads create just one ParserImpl.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (TipAction.class) {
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
