/*
 * Dagger-style provider that, on each get call, takes an EventLogger from the wrapped provider and
 * returns it in a new EventLoggerHolder with a null second argument.
 */
package unnamed;

import dagger.internal.Provider;

public final class BatteryUpdaterProvider implements Provider {
    private final Provider < EventLogger > logger;
    public BatteryUpdaterProvider(Provider < EventLogger > logger) {
        this.logger = logger;
    }
    @Override
    public final EventLoggerHolder get() {
        EventLogger eventLogger = logger.get();
        return new EventLoggerHolder(eventLogger, null);
    }
}
