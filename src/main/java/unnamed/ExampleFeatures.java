/*
 * A lite message holding a single map field, values, with no bit field. Its registered default
 * instance is built while the class loads. dynamicMethod hands that instance, builders, new
 * instances and a lazily made parser to the runtime.
 */
package unnamed;

public final class ExampleFeatures extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ExampleFeatures DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * Starts as the runtime's shared empty map instead of null, so a new or default message has no
     * entries.
     */
    public MapFieldLite values = MapFieldLite.emptyMapField();

    static {
        ExampleFeatures instance = new ExampleFeatures();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ExampleFeatures.class, instance);
    }

    private ExampleFeatures() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ExampleFeatures();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Read into a local so the volatile field is read only once on the fast path.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (ExampleFeatures.class) {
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
