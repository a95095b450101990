/*
 * Supplies a new FeatureEligibilityDownloadScheduler on each get call, built from the Context of
 * the injected provider.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;

public final class DownloadSchedulerFactory implements Provider {
    private final Provider contextProvider;

    public DownloadSchedulerFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final FeatureEligibilityDownloadScheduler get() {
        // The provider must be a ContextProvider, or this cast throws.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        FeatureEligibilityDownloadScheduler scheduler = new FeatureEligibilityDownloadScheduler(context);
        return scheduler;
    }
}
