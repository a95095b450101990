/*
 * A response message wrapping one EligibilityRequestProto. Loading the class builds and registers
 * its one default instance; dynamicMethod then returns that instance, a new response, a builder,
 * the message info or the parser, chosen by the requested number minus one.
 */
package unnamed;

public final class CheckFeatureEligibilityResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CheckFeatureEligibilityResponse DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    /**
     * Has no initializer, so it stays null until assigned.
     */
    public EligibilityRequestProto eligibility;

    static {
        CheckFeatureEligibilityResponse instance = new CheckFeatureEligibilityResponse();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CheckFeatureEligibilityResponse.class, instance);
    }

    private CheckFeatureEligibilityResponse() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Numbers 1 to 7 map to cases 0 to 6; case 1 is absent, so number 2, like any other
        // unlisted number, falls to throw null and a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new CheckFeatureEligibilityResponse();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (CheckFeatureEligibilityResponse.class) {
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
