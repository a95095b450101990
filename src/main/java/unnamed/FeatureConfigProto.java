/*
 * The default instance is built and registered once at class load. getPrerequisitesList exposes
 * the prerequisites field as it stands, and dynamicMethod answers the runtime's requests for
 * schema info, new instances, builders and the parser.
 */
package unnamed;

/** One feature of the feature eligibility configuration: its id and its prerequisites. */
public final class FeatureConfigProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FeatureConfigProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int featureId;
    public ProtoList<PrerequisiteWrapperProto> prerequisites = EmptyProtobufList.EMPTY;

    static {
        FeatureConfigProto instance = new FeatureConfigProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(FeatureConfigProto.class, instance);
    }

    private FeatureConfigProto() {
    }

    /**
     * Returns the field itself rather than building a new list. Callers see the list the message
     * currently holds, which is the shared EMPTY list when nothing was set.
     */
    public java.util.List<PrerequisiteWrapperProto> getPrerequisitesList() {
        return prerequisites;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new FeatureConfigProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read once into a local. Only a caller that still finds it
                // null under the class lock creates the ParserImpl, so racing threads all end up
                // with the same parser.
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureConfigProto.class) {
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
