/*
 * A Dagger provider that builds a new DeviceInfoProviderImpl on each get(), using a Context taken
 * from another injected provider.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;

public final class DeviceInfoProviderFactory implements Provider {
    private final Provider contextProvider;

    public DeviceInfoProviderFactory(Provider provider) {
        this.contextProvider = provider;
    }

    @Override // unnamed.Provider
    public final DeviceInfoProviderImpl get() {
        // The injected provider is cast to ProtoCodecs_ContextFactory, so any other Provider type
        // fails here with a ClassCastException.
        Context context = ((ProtoCodecs_ContextFactory) this.contextProvider).get();
        return new DeviceInfoProviderImpl(context);
    }
}
