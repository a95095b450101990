package unnamed;

/** The event logger the power brain maintenance window reports its events to (DataSourceProvider makes it). */
public final class EventLogSink {
    public final EventLogger eventLogger;

    public EventLogSink(EventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }
}
