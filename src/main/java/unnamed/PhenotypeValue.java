package unnamed;

/**
 * The flag of a phenotype prerequisite and the value it must have: value is the flag's name when
 * type (the value case) is 10, a number when it is 11; expected is the boolean the flag must hold.
 */
public final class PhenotypeValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PhenotypeValue DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int type;
    public Object value;
    public boolean expected;

    static {
        PhenotypeValue instance = new PhenotypeValue();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PhenotypeValue.class, instance);
    }

    private PhenotypeValue() {
    }

    public static PhenotypeValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new PhenotypeValue();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PhenotypeValue.class) {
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
