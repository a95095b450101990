/*
 * Provider that makes a new BatterySaverRepository on every get, using the context from a provider
 * that must be a ContextProvider.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;

public final class BatterySaverRepositoryFactory implements Provider {
    private final Provider contextProvider;

    public BatterySaverRepositoryFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final BatterySaverRepository get() {
        Context context = ((ContextProvider)this.contextProvider).getContext();
        return new BatterySaverRepository(context);
    }
}
