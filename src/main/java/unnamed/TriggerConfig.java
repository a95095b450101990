/*
 * Lite message grouping four nested messages, a status trigger, a threshold trigger, hint defaults
 * and a hint list, with an int bitField. A static block registers its default instance for
 * dynamicMethod to serve, build from, describe and parse into.
 */
package unnamed;

public final class TriggerConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TriggerConfig DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int bitField;
    public StatusTrigger statusTrigger;
    public ThresholdTrigger thresholdTrigger;
    public HintDefaults hintDefaults;
    public HintList hintList;

    static {
        TriggerConfig instance = new TriggerConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TriggerConfig.class, instance);
    }

    private TriggerConfig() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TriggerConfig();
            case 4:
                // Method 5 gets an ExtendableMessageBuilder here, not a plain MessageBuilder,
                // though it is seeded with DEFAULT_INSTANCE the same way.
                return new ExtendableMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoFactory parser = PARSER;
                // Null only until the first method-7 call, which stores a ParserImpl under the
                // class lock for all later calls.
                if (parser == null) {
                    synchronized (TriggerConfig.class) {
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
