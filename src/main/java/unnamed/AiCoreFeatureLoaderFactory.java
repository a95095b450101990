package unnamed;

import dagger.internal.Provider;

/** Dagger factory of the AiCore client: a new AiCoreFeatureLoader over the AiCore runtime per get(). */
final class AiCoreFeatureLoaderFactory implements Provider {
    private final Provider runtimeProvider;

    AiCoreFeatureLoaderFactory(Provider runtimeProvider, Provider bufferHolder) {
        this.runtimeProvider = runtimeProvider;
    }

    @Override
    public Object get() {
        // The second input is the holder whose value the loader uses only to wrap its log; Buffer2,
        // which plays that part here, keeps no state.
        return new AiCoreFeatureLoader((AiCoreRuntime) runtimeProvider.get(), new Buffer2());
    }
}
