/*
 * Protobuf-lite message with a bit field, an int level and a repeated list of names. Its
 * dynamicMethod hooks work like GroupInfo's.
 */
package unnamed;

public final class Hint extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Hint DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public int level;
    /**
     * A new Hint shares the empty list instead of allocating one, so names reads as empty, not
     * null.
     */
    public ProtoList names = EmptyProtobufList.EMPTY;

    static {
        Hint instance = new Hint();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Hint.class, instance);
    }

    private Hint() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Subtracting one maps method 1 and methods 3 to 7 onto the cases; 2 and any number past 7
        // reach default and throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Hint();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                // The read without the lock skips locking once PARSER is set, and volatile makes
                // the stored parser fully visible to other threads.
                if (parser == null) {
                    synchronized (Hint.class) {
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
