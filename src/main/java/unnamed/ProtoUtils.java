package unnamed;

/** Builds the battery log event (the builder's build, as R8 left it in a holder). */
final class ProtoUtils {
    private ProtoUtils() {}

    static BatteryLogEvent buildLogEvent(MessageBuilder builder) {
        return (BatteryLogEvent) builder.build();
    }
}
