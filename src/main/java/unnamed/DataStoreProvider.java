package unnamed;

import android.content.Context;
import android.util.ArrayMap;
import dagger.internal.Provider;

public final class DataStoreProvider implements ValueProvider {
    private final Provider instanceProvider;

    public DataStoreProvider(Provider instanceProvider) {
        this.instanceProvider = instanceProvider;
    }

    /**
     * Each call builds a new DataSourceRegistry with its own empty map, so data sources are not shared
     * between calls.
     */
    @Override
    public final DataSourceRegistry get() {
        Context context = ((ContextProvider) instanceProvider).getContext();
        return new DataSourceRegistry(context, new ArrayMap());
    }
}
