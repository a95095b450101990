/*
 * Dependency factory that wraps the EventLogger from an injected provider in a new EventLogSink on
 * each call.
 */
package unnamed;

import dagger.internal.Provider;

public final class DataSourceProvider implements DependencyFactory {
    private final Provider source;

    public DataSourceProvider(Provider source) {
        this.source = source;
    }

    @Override
    public final EventLogSink get() {
        EventLogger eventlogger = (EventLogger) this.source.get();
        return new EventLogSink(eventlogger);
    }
}
