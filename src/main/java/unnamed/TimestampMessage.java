/*
 * A protobuf-lite message with an int count and two long timestamps, first and last, all starting
 * at zero. dynamicMethod gives the runtime what it asks for: a new instance, schema info, a
 * builder, the default instance or a shared parser. The default instance is created and registered
 * in the static block.
 */
package unnamed;

public final class TimestampMessage extends GeneratedMessageLite implements ProtoMessageOrBuilder {
    public static final TimestampMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public int count;
    public long firstTimestamp;
    public long lastTimestamp;

    private TimestampMessage() {
    }

    @Override
    protected final Object dynamicMethod(int i, Object o) {
        // Index 1, after the shift, is not handled and returns null, as do indexes beyond 6.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TimestampMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    // The second read under the class lock keeps two racing threads from
                    // publishing different parsers.
                    synchronized (TimestampMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new InstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                return null;
        }
    }

    static {
        // This must run before any builder or parser is used, which class loading guarantees.
        TimestampMessage timestampMessage = new TimestampMessage();
        DEFAULT_INSTANCE = timestampMessage;
        GeneratedMessageLite.registerDefaultInstance(TimestampMessage.class, timestampMessage);
    }
}
