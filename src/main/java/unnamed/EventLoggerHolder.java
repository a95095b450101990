package unnamed;

/**
 * Hands the event logger to DynamicWarningUpdater. BatteryUpdaterProvider builds it with no second
 * value.
 */
public final class EventLoggerHolder {
    final EventLogger eventLogger;

    EventLoggerHolder(EventLogger eventLogger, Object unused) {
        this.eventLogger = eventLogger;
    }
}
