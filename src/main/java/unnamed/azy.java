/*
 * A field-less message type over GeneratedMessageLite. Its static block builds and registers the
 * single default instance, and dynamicMethod serves the runtime's requests by selector, sharing
 * one lazily made parser.
 */
package unnamed;

public final class azy extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final azy DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;

    static {
        azy instance = new azy();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(azy.class, instance);
    }

    private azy() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The switch subtracts one first. Method 1 yields the initialized flag, and methods 3, 4,
        // 5, 6 and 7 yield the message info, a fresh instance, a builder, the default instance and
        // the parser. Every other value, 2 among them, throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new azy();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is reread inside the lock, so racing
                // first callers still publish a single parser.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (azy.class) {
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
