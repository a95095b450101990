/*
 * Protobuf-lite message with five single message fields, two repeated lists and a bit field; its
 * generic operations go through dispatchMethod. A static block registers the shared default
 * instance. MessageBuilder works on a copy of that instance, and addEventConfig appends to one
 * list while leaving any already built message untouched.
 */
package unnamed;

public final class PrimesConfig extends GeneratedMessageLite implements MessageLite2 {
    public static final PrimesConfig defaultInstance = new PrimesConfig();
    private static volatile MessageParser defaultParser;
    public BatteryEventProto cacheConfig;
    public NudgeEvent memoryConfig;
    public SmartBatteryReport networkConfig;
    public PowerSaveHintEvent cpuConfig;
    public BluetoothBatteryEvent startupConfig;
    public ProtoList eventConfig = DefaultValues.emptyList;
    public ProtoList frameRateConfigs = DefaultValues.emptyList;
    public int bitField0;

    static {
        GeneratedMessageLite.registerDefaultInstance(PrimesConfig.class, defaultInstance);
    }

    private PrimesConfig() {
    }

    /** Adds an event to the repeated eventConfig field of the builder's message. */
    public static void addEventConfig(MessageBuilder builder, PowerBrainEvent event) {
        // getClass throws NullPointerException for a null event, so nulls never reach the list.
        event.getClass();
        // Once build has run, the builder copies its message before changing it, so a message
        // already returned by build does not change.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        PrimesConfig config = (PrimesConfig) builder.instance;
        // Both lists start as the shared empty list. The first add swaps in a mutable copy, and
        // later adds reuse that copy.
        if (!config.eventConfig.isModifiable()) {
            config.eventConfig = GeneratedMessageLite.mutableCopy(config.eventConfig);
        }
        config.eventConfig.add(event);
    }

    @Override
    protected final Object dispatchMethod(int methodToPerform, Object arg1) {
        // Operation numbers are shifted down by one before matching, so case 0 handles operation
        // 1.
        switch (methodToPerform - 1) {
            case 0:
                // Returns 1 whatever the field contents are.
                return (byte) 1;
            case 2:
                Object[] args = new Object[]{"", "", "", PowerBrainEvent.class, "", "", "", "", "", RecommendationEvent.class};
                return GeneratedMessageLite.newMessageInfo(defaultInstance,
                        "",
                        args);
            case 3:
                return new PrimesConfig();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Lazy creation with a double check. The volatile field is read once without
                // locking and again under the class lock, so only one parser is ever stored.
                MessageParser parser = defaultParser;

                if (parser == null) {
                    synchronized (PrimesConfig.class) {
                        parser = defaultParser;
                        if (parser == null) {
                            parser = new DefaultMessageParser(defaultInstance);
                            defaultParser = parser;
                        }
                    }
                }

                return parser;
            // Case 1 and any unknown operation return null.
            default:
                return null;
        }
    }
}
