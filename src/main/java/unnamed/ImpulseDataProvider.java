/*
 * Builds a new ClientWrapper on each get, wrapping the EventLogger taken from the injected
 * provider and passing null as the second argument.
 */
package unnamed;

import dagger.internal.Provider;

public final class ImpulseDataProvider implements Provider {
    private final Provider eventLoggerProvider;

    public ImpulseDataProvider(Provider provider) {
        this.eventLoggerProvider = provider;
    }

    @Override
    public final ClientWrapper get() {
        EventLogger eventLogger = (EventLogger) eventLoggerProvider.get();
        return new ClientWrapper(eventLogger, null);
    }
}
