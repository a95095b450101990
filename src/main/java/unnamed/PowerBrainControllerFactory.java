/*
 * Builds a new Wrapper around the event logger from the upstream provider on every get call,
 * without caching the result.
 */
package unnamed;

import dagger.internal.Provider;

public final class PowerBrainControllerFactory implements Provider {
    private final Provider controllerProvider;

    public PowerBrainControllerFactory(Provider eventLogger) {
        this.controllerProvider = eventLogger;
    }

    @Override
    public final Wrapper get() {
        EventLogger eventLogger = (EventLogger)  controllerProvider.get();
        return new Wrapper(eventLogger);
    }
}
