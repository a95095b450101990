/*
 * Dagger provider that builds a fresh BatterySaverLeverManagerImpl on every get() from four
 * injected providers.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;

public final class BatterySaverLeverManagerProvider implements Provider {

    private final Provider contextProvider;
    private final Provider flagProvider;
    private final Provider storeProvider;
    private final Provider clockProvider;

    /**
     * Argument order is context, clock, flags, store, matching the manager constructor's order.
     */
    public BatterySaverLeverManagerProvider(
            Provider contextProvider, Provider clockProvider, Provider flagProvider, Provider storeProvider
    ) {
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.flagProvider = flagProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final BatterySaverLeverManagerImpl get() {
        // Three providers are cast to concrete factory types and only the clock goes through the
        // generic get(). A provider of another class makes get() throw ClassCastException.
        Context context = ((ContextProvider) contextProvider).getContext();
        TimeSource clock = (TimeSource) clockProvider.get();

        BatterySaverRepositoryFactory flagFactory = (BatterySaverRepositoryFactory) flagProvider;
        BatterySaverRepository featureFlags = flagFactory.get();
        ContextStoreFactory contextStore = (ContextStoreFactory) storeProvider;
        Wrapper policyStore = contextStore.get();
        return new BatterySaverLeverManagerImpl(context, clock, featureFlags, policyStore);
    }
}
