package unnamed;

import android.content.Context;

public final class DeviceInfoProviderFactory implements ProviderFactory4 {
    private final InstanceProvider contextProvider;

    public DeviceInfoProviderFactory(InstanceProvider provider) {
        this.contextProvider = provider;
    }

    @Override // unnamed.ProviderFactory4
    public final DeviceInfoProviderImpl get() {
        // The provider must be a ProtoCodecs_ContextFactory or this cast fails. Each call builds a
        // new DeviceInfoProviderImpl.
        Context context = ((ProtoCodecs_ContextFactory) this.contextProvider).get();
        return new DeviceInfoProviderImpl(context);
    }
}
