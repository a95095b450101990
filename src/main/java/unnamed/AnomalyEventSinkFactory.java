package unnamed;

import dagger.internal.Provider;

/** Dagger factory of ComponentImpl (StateFactory's binding): anomaly detection's event sink over the event logger. */
final class AnomalyEventSinkFactory implements Provider {
    private final Provider eventLogger;

    AnomalyEventSinkFactory(Provider eventLogger) {
        this.eventLogger = eventLogger;
    }

    @Override
    public Object get() {
        return new EventSink((EventLogger) eventLogger.get());
    }
}
