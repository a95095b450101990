/*
 * Protobuf-lite message that declares no fields of its own. It only registers a default instance
 * and answers the runtime's dynamicMethod requests, so only the runtime plumbing is present.
 */
package unnamed;

public final class ValueRange extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ValueRange DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;

    static {
        ValueRange instance = new ValueRange();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ValueRange.class, instance);
    }

    /**
     * The constructor is private, so instances come only from the static block and from
     * dynamicMethod case 3.
     */
    private ValueRange() {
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
                return new ValueRange();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                // Case 5 returns the one shared default rather than a new object, so callers must
                // not change it.
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (ValueRange.class) {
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
