package unnamed;

import dagger.internal.Provider;

/** DatabaseProvider under the name the anomaly provider uses: a new ClientWrapper per get(). */
public final class LoggerProvider extends DatabaseProvider {
    public LoggerProvider(Provider eventLoggerProvider) {
        super(eventLoggerProvider);
    }
}
