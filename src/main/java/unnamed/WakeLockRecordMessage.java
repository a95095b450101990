/*
 * Protobuf-lite message for a wake-lock record with three int fields and four strings (tag, owner,
 * source, details) that start empty rather than null. The protobuf runtime reaches it only through
 * dispatch, and a single default instance is created and registered when the class loads.
 */
package unnamed;

public final class WakeLockRecordMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final WakeLockRecordMessage DEFAULT_INSTANCE;
    private static volatile ProtoFactory PARSER;
    public int durationMs;
    public int level;
    public int priority;
    public String source;
    public String tag;
    public String owner;
    public String details;

    static {
        WakeLockRecordMessage defaultInstance = new WakeLockRecordMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(WakeLockRecordMessage.class, defaultInstance);
    }

    private WakeLockRecordMessage() {
        this.tag = "";
        this.owner = "";
        this.source = "";
        this.details = "";
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object arg) {
        Object object;

        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                WakeLockRecordMessage defaultInstance = WakeLockRecordMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new WakeLockRecordMessage();
            case 4:
                return new MessageBuilder(WakeLockRecordMessage.DEFAULT_INSTANCE);
            case 5:
                return WakeLockRecordMessage.DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile read avoids the lock once the parser
                // exists. The second read under the class lock keeps racing threads from storing
                // two different parsers.
                object = WakeLockRecordMessage.PARSER;
                if (object != null) {
                    return object;
                }
                synchronized (WakeLockRecordMessage.class) {
                    object = WakeLockRecordMessage.PARSER;
                    if (object != null) {
                        return object;
                    }
                    object = new ParserImpl(WakeLockRecordMessage.DEFAULT_INSTANCE);
                    WakeLockRecordMessage.PARSER = (ProtoFactory) object;
                    return object;
                }
            default:
                throw null;
        }
    }
}
