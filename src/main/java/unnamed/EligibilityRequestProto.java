/*
 * A lite message with a status code, an eligibility status and a repeated prerequisites list. Its
 * registered default instance, created during class loading, is what dynamicMethod hands to
 * builders and parsers.
 */
package unnamed;

public final class EligibilityRequestProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EligibilityRequestProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int statusCode;
    /** 0 unspecified, 1 eligible, 2 ineligible. */
    public int status;
    /**
     * Starts as the shared empty list constant instead of null, so a new or default message reads
     * as having no prerequisites.
     */
    public ProtoList prerequisites = EmptyProtobufList.EMPTY;

    static {
        EligibilityRequestProto instance = new EligibilityRequestProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(EligibilityRequestProto.class, instance);
    }

    private EligibilityRequestProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Example: a request of 6 becomes case 5 and returns DEFAULT_INSTANCE itself, not a copy;
        // a request of 4 becomes case 3 and returns a new empty message.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new EligibilityRequestProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (EligibilityRequestProto.class) {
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
