/*
 * Holds a single model value of varying kind as a lite message whose base class is czc; the static
 * block registers its default instance, and dynamicMethod serves that default, new instances,
 * builders, the schema and a shared parser.
 */
package unnamed;

public final class PluginMessage extends czc implements MessageLiteOrBuilder {
    public static final PluginMessage DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * Tells which kind of object model holds; check it before reading model, since model is typed
     * Object and a wrong cast fails only at run time.
     */
    public int modelCase;
    public Object model;

    static {
        PluginMessage instance = new PluginMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PluginMessage.class, instance);
    }

    private PluginMessage() {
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
                return new PluginMessage();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PluginMessage.class) {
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
