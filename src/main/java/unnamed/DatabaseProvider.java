/*
 * Provider that, on each get, fetches an EventLogger from the wrapped provider and returns a new
 * ClientWrapper around it.
 */
package unnamed;

import dagger.internal.Provider;

public class DatabaseProvider implements Provider {

    private final Provider appUsageDatabase;

    public DatabaseProvider(Provider provider) {
        this.appUsageDatabase = provider;
    }

    @Override
    public final ClientWrapper get() {
        EventLogger appUsageCollector = (EventLogger) appUsageDatabase.get();
        return new ClientWrapper(appUsageCollector);
    }
}
