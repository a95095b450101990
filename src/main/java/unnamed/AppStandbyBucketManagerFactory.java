/*
 * Builds an AppStandbyBucketManager from a context and a clock, which are pulled from two upstream
 * providers each time get is called.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;

public final class AppStandbyBucketManagerFactory implements Provider {
    private final Provider contextProvider;
    private final Provider settingsProvider;

    public AppStandbyBucketManagerFactory(Provider contextProvider, Provider settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final AppStandbyBucketManager get() {
        // The context provider is cast to ContextProvider and read through getContext rather than
        // get, so it must be that type or the cast throws.
        Context context = ((ContextProvider) contextProvider).getContext();
        TimeSource clock = (TimeSource) settingsProvider.get();
        return new AppStandbyBucketManager(context, clock);
    }
}
