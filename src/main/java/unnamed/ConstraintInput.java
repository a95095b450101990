/*
 * A protobuf-lite message that carries a list of float probabilities. A registered default
 * instance and dynamicMethod give the runtime its info, new instances, builders and a lazily
 * created shared parser.
 */
package unnamed;

public final class ConstraintInput extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ConstraintInput DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * Starts as the shared empty float list, so a new message reports no probabilities until the
     * runtime replaces the list.
     */
    public ProtoFloatList probabilities = EmptyProtobufList.EMPTY;

    static {
        ConstraintInput instance = new ConstraintInput();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConstraintInput.class, instance);
    }

    private ConstraintInput() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Zero-based dispatch: method 1 returns the initialized flag, 3 to 7 return the info, a
        // new message, a builder, the default and the parser, and the rest throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConstraintInput();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: the volatile field is rechecked under the class lock,
                // so only one parser is ever stored.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (ConstraintInput.class) {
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
