/*
 * Protobuf-lite message with an int bits field and two long fields, seconds and millis, each zero
 * by default. The static block registers the shared default instance, and dynamicMethod serves the
 * instances, builder, message info and parser that GeneratedMessageLite asks for.
 */
package unnamed;

public final class Options extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Options DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bits;
    public long seconds;
    public long millis;

    static {
        Options instance = new Options();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Options.class, instance);
    }

    private Options() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The selector is reduced by one before the switch, and selectors without a case throw
        // NullPointerException via throw null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Options();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily, once, under the class lock, and the volatile field
                // publishes it to other threads.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (Options.class) {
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
