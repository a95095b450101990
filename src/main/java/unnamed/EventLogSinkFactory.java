package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl: the power brain maintenance window's event log sink over the event logger. */
final class EventLogSinkFactory implements Provider {
    private final Provider eventLogger;

    EventLogSinkFactory(Provider eventLogger) {
        this.eventLogger = eventLogger;
    }

    @Override
    public Object get() {
        return new EventLogSink((EventLogger) eventLogger.get());
    }
}
