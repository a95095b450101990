/*
 * Static setters that fill a WakeLockEventProto through its MessageBuilder. Each calls copyOnWrite
 * before writing, then sets the field's presence bit together with the value: 0x1 for timestamp,
 * 0x2 for source, 0x4 for session id. build then casts the builder's result to the message type.
 */
package unnamed;

/** Field setters of the anomaly event message (WakeLockEventProto), each with its presence bit. */
public final class AnomalyEventWriter {
    private AnomalyEventWriter() {
    }

    public static void setTimestampMillis(long value, MessageBuilder builder) {
        builder.copyOnWrite();
        WakeLockEventProto event = (WakeLockEventProto) builder.instance;
        event.bitField |= 0x1;
        event.timestampMillis = value;
    }

    public static void setSource(String value, MessageBuilder builder) {
        builder.copyOnWrite();
        WakeLockEventProto event = (WakeLockEventProto) builder.instance;
        event.bitField |= 0x2;
        event.source = value;
    }

    public static void setSessionId(String value, MessageBuilder builder) {
        builder.copyOnWrite();
        WakeLockEventProto event = (WakeLockEventProto) builder.instance;
        event.bitField |= 0x4;
        event.sessionId = value;
    }

    public static WakeLockEventProto build(MessageBuilder builder) {
        return (WakeLockEventProto) builder.build();
    }
}
