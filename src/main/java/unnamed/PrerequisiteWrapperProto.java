/*
 * A message that holds one of several prerequisite payloads in a single slot, where valueCase says
 * which kind is present and value holds it. getType turns the case into a PrerequisiteType. Each
 * typed getter casts value only when the case equals its own number and otherwise returns that
 * payload class's default instance. dynamicMethod serves the message runtime with the shared
 * default instance, new instances, builders and a parser created once.
 */
package unnamed;

public final class PrerequisiteWrapperProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PrerequisiteWrapperProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * At 0 no payload is set and getType gives PREREQUISITE_TYPE_UNSPECIFIED; cases 1 to 4 are the
     * ones the getters below test.
     */
    public int valueCase;
    public Object value;

    static {
        PrerequisiteWrapperProto instance = new PrerequisiteWrapperProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PrerequisiteWrapperProto.class, instance);
    }

    private PrerequisiteWrapperProto() {
    }

    /** The kind of prerequisite: the value case. */
    public PrerequisiteType getType() {
        return PrerequisiteType.forNumber(valueCase);
    }

    /**
     * Whoever stores value must pair each case with the class its getter casts to; case 1 is read
     * here as a PackagePrerequisiteProto.
     */
    public PackagePrerequisiteProto getOsBuildProto() {
        return valueCase == 1 ? (PackagePrerequisiteProto) value : PackagePrerequisiteProto.DEFAULT_INSTANCE;
    }

    public OsBuildPrerequisiteProto getPackageProto() {
        return valueCase == 2 ? (OsBuildPrerequisiteProto) value : OsBuildPrerequisiteProto.DEFAULT_INSTANCE;
    }

    public PhenotypePrerequisiteProto getPhenotypeProto() {
        return valueCase == 3 ? (PhenotypePrerequisiteProto) value : PhenotypePrerequisiteProto.DEFAULT_INSTANCE;
    }

    public DeviceConfigPrerequisiteProto getDeviceConfigProto() {
        return valueCase == 4 ? (DeviceConfigPrerequisiteProto) value : DeviceConfigPrerequisiteProto.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new PrerequisiteWrapperProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read skips the lock once PARSER is set. The second read under the
                // class lock keeps two racing threads from each building a parser, and the
                // volatile field publishes the finished object.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (PrerequisiteWrapperProto.class) {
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
