/*
 * Defines a message type with no declared fields. Its one shared DEFAULT_INSTANCE is built and
 * registered with GeneratedMessageLite when the class loads, and dynamicMethod then hands out, by
 * number, a fresh instance, a builder, that default, its message info or a lazily made parser.
 */
package unnamed;

public final class ftc extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ftc DEFAULT_INSTANCE;
    /**
     * Filled on the first parser request in dynamicMethod; volatile so a thread reading it outside
     * the lock sees a fully built parser.
     */
    private static volatile ProtoFactory PARSER;

    static {
        ftc instance = new ftc();
        DEFAULT_INSTANCE = instance;
        // The constructor is private, so this instance and those made in dynamicMethod are the
        // only ftc objects.
        GeneratedMessageLite.registerDefaultInstance(ftc.class, instance);
    }

    private ftc() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Shifts method to a zero-based case: 1 gives the byte 1, 3 the message info, 4 a new
        // empty ftc, 5 a MessageBuilder over DEFAULT_INSTANCE, 6 DEFAULT_INSTANCE and 7 the
        // parser; 2 and every other number reach default.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ftc();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the field is read once without the lock, and only if it
                // is null is the class lock taken and the field read again, so racing threads end
                // up sharing one ParserImpl.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (ftc.class) {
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
