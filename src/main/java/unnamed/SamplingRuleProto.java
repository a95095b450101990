/*
 * A sampling rule message with a rule type, a time window and a random rule, plus a bitField;
 * dynamicMethod answers the message runtime's requests for description, instances, builders,
 * default and parser by code.
 */
package unnamed;

public final class SamplingRuleProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SamplingRuleProto DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public int ruleType;
    public TimeWindowProto timeWindow;
    public RandomProto randomRule;

    static {
        // The default is stored in DEFAULT_INSTANCE before registration, so code 6 (method - 1 ==
        // 5) returns the very object that was registered.
        SamplingRuleProto instance = new SamplingRuleProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SamplingRuleProto.class, instance);
    }

    private SamplingRuleProto() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Four entries, as many as the instance fields declared above.
                Object[] objects = new Object[]{"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SamplingRuleProto();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                if (parser == null) {
                    synchronized (SamplingRuleProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Codes outside 1 and 3..7 reach here and throw a NullPointerException.
                throw null;
        }
    }
}
