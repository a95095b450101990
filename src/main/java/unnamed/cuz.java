package unnamed;

import dagger.internal.Provider;
import java.util.concurrent.ThreadFactory;

/** Dagger factories of one input each, merged by R8: id picks the binding. */
final class cuz implements Provider {
    private final Provider provider;
    private final int id;

    cuz(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                // The usage-reporting client that the opt-in reader asks.
                return new SettingsStore(((ContextProvider) provider).getContext());
            case 1:
                return new ServiceConnector(((ContextProvider) provider).getContext());
            case 2:
                // The executors' base thread factory, from its optional override.
                return ExecutorsModule.baseThreadFactory((OptionalValue) provider.get());
            case 4:
                return ExecutorsModule.backgroundPriority((ThreadFactory) provider.get());
            default:
                throw new UnreconstructedBinding("cuz", id);
        }
    }
}
