/*
 * Injection provider that builds a fresh FeatureEligibilityLogger on each get(), pulling its
 * EventLogger from the wrapped provider every time.
 */
package unnamed;

import dagger.internal.Provider;

public final class FeatureEligibilityLoggerProvider implements Provider {
    private final Provider provider;

    public FeatureEligibilityLoggerProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final FeatureEligibilityLogger get() {
        return new FeatureEligibilityLogger((EventLogger) this.provider.get());
    }
}
