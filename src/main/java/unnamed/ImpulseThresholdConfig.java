/*
 * A protobuf-lite message with a presence bit field, three int fields and a repeated list.
 * dynamicMethod answers the protobuf runtime's operations, and its parser is built lazily once and
 * then shared by every caller.
 */
package unnamed;

/** The temperature threshold of the Impulse registration (ImpulseMetadata.thresholdConfig): its kind, level, window and thresholds. */
public final class ImpulseThresholdConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int bitField;
    public int type;
    public int level;
    public int timeoutMs;
    /**
     * Set to the shared empty list in the constructor, so entries is never null on a new message.
     */
    public ProtoList entries;
    private static volatile Parser PARSER;
    public static final ImpulseThresholdConfig DEFAULT_INSTANCE;

    private ImpulseThresholdConfig() {
        this.entries = ProtobufArrayList.EMPTY_LIST;
    }

    static {
        // DEFAULT_INSTANCE is assigned and registered in one step, before any dynamicMethod call
        // can hand it out.
        GeneratedMessageLite.registerDefaultInstance(ImpulseThresholdConfig.class, DEFAULT_INSTANCE = new ImpulseThresholdConfig());
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg) {
        // Code 1 lands on case 0, the initialization check, which always answers 1; code 2 and
        // unlisted codes return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ImpulseThresholdConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once the parser exists,
                // and the second check inside the lock stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (ImpulseThresholdConfig.class) {
                        if (PARSER == null) {
                            PARSER = new ParserImpl(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                return null;
        }
    }
}
