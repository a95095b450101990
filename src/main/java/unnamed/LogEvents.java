package unnamed;

/** Builds the anomaly log event (the builder's build, as R8 left it in a holder). */
public final class LogEvents {
    private LogEvents() {
    }

    public static AnomalyLogEvent build(MessageBuilder builder) {
        return (AnomalyLogEvent) builder.build();
    }
}
