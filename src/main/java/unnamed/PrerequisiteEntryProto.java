/*
 * Holds one PrerequisiteWrapperProto as a lite message; the static block registers
 * DEFAULT_INSTANCE once, and dynamicMethod returns that default, a new empty instance, a builder
 * over the default, the schema table or a parser created on first use.
 */
package unnamed;

public final class PrerequisiteEntryProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PrerequisiteEntryProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public PrerequisiteWrapperProto prerequisite;

    static {
        PrerequisiteEntryProto instance = new PrerequisiteEntryProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PrerequisiteEntryProto.class, instance);
    }

    /**
     * Private: instances come only from the static block and dynamicMethod code 4.
     */
    private PrerequisiteEntryProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Shifted by one: code 1 answers the initialized flag, and codes 3 to 7 give the schema, a
        // new instance, a builder, the default and the parser; 2 reaches default and throws.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PrerequisiteEntryProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PrerequisiteEntryProto.class) {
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
