package unnamed;

import dagger.internal.Provider;

/** Builds the power brain's CPU throttling controller over the power HAL hints client. */
final class CpuThrottlerFactory implements Provider<CpuThrottler> {
    private final Provider contextProvider;

    CpuThrottlerFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CpuThrottler get() {
        return new CpuThrottler(((ContextProvider) contextProvider).getContext(), new PowerHalClient());
    }
}
