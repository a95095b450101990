/*
 * A prerequisite message that pairs a phenotypeName string with a PhenotypeValue, exposing the two
 * fields through plain getters. The default instance, builder and cached parser sit behind
 * dynamicMethod.
 */
package unnamed;

public final class PhenotypePrerequisiteProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PhenotypePrerequisiteProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    /**
     * The name starts empty, while phenotypeType has no initializer and so is null in a fresh or
     * default instance.
     */
    public String phenotypeName = "";
    public PhenotypeValue phenotypeType;

    static {
        PhenotypePrerequisiteProto instance = new PhenotypePrerequisiteProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PhenotypePrerequisiteProto.class, instance);
    }

    private PhenotypePrerequisiteProto() {
    }

    public String getName() {
        return phenotypeName;
    }

    /**
     * Returns the field as stored, so callers get null when no value was set, not
     * PhenotypeValue.getDefaultInstance().
     */
    public PhenotypeValue getValue() {
        return phenotypeType;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Method 2, and anything above 7, falls to the default branch, where throw null raises a
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PhenotypePrerequisiteProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PhenotypePrerequisiteProto.class) {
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
