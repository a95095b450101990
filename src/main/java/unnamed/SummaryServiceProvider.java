/*
 * Dependency provider that builds a new feature loader on each get call. It uses the client config
 * supplied by one provider and the animator handle held by another.
 */
package unnamed;

import dagger.internal.Provider;

public final class SummaryServiceProvider implements Provider {
    private final Provider serviceProvider;
    private final Provider configProvider;

    public SummaryServiceProvider(Provider serviceProvider, Provider configProvider) {
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final AiCoreFeatureLoader get() {
        ClientConfig clientConfig = (ClientConfig) serviceProvider.get();
        AnimatorHandle handle;
        // Reads the value field directly instead of calling get, so configProvider must be an
        // OptionalProvider or the cast throws ClassCastException.
        handle = (AnimatorHandle) ((OptionalProvider) configProvider).value;
        return new AiCoreFeatureLoader(clientConfig, handle);
    }
}
