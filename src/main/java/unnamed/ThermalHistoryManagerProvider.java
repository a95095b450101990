/*
 * Dagger provider that builds a new ThermalHistoryDataManager on every get, from a context and a
 * coroutine scope supplied by two other providers. contextProvider must be a ContextProvider, and
 * dispatcherProvider must yield a CoroutineScope; otherwise the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class ThermalHistoryManagerProvider implements Provider {
    private final Provider contextProvider;
    private final Provider dispatcherProvider;

    public ThermalHistoryManagerProvider(Provider contextProvider, Provider dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final ThermalHistoryDataManager get() {
        Context context = ((ContextProvider) contextProvider).getContext();
        CoroutineScope coroutineScope = (CoroutineScope) dispatcherProvider.get();
        return new ThermalHistoryDataManager(context, coroutineScope);
    }
}
