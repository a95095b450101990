/*
 * Dagger provider creating a new FeatureEligibilityScheduler per get(), using the context from its
 * provider.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;

public final class FeatureEligibilitySchedulerProvider implements Provider {

    private final Provider contextProvider;

    public FeatureEligibilitySchedulerProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final FeatureEligibilityScheduler get() {
        // The cast requires a ContextProvider, so any other provider type throws
        // ClassCastException.
        Context context = ((ContextProvider) contextProvider).getContext();
        return new FeatureEligibilityScheduler(context);
    }

}
