/*
 * Message carrying one text field, message, and an int bitField0_. It uses the same registration
 * and numbered dispatch as the other messages here.
 */
package unnamed;

public final class DialogAction extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DialogAction DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField0_;
    public String message = "";

    static {
        DialogAction instance = new DialogAction();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DialogAction.class, instance);
    }

    private DialogAction() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Two entries, as many as the fields.
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DialogAction();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read once without the lock and again inside it. At most
                // one parser is ever installed, and every later caller gets that same object.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (DialogAction.class) {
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
