/*
 * Builds a TopPowerDrainAppsManager from a context, a clock, an installed-apps collector and a
 * power brain wrapper, pulling a new value from each upstream provider on every call.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;

public final class TopPowerDrainAppsManagerFactory implements Provider {
    private final Provider contextProvider;
    private final Provider settingsProvider;
    private final Provider usageSourceProvider;
    private final Provider powerBrainProvider;

    public TopPowerDrainAppsManagerFactory(Provider contextProvider, Provider settingsProvider, Provider usageSourceProvider, Provider powerBrainProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.usageSourceProvider = usageSourceProvider;
        this.powerBrainProvider = powerBrainProvider;
    }

    @Override
    public final TopPowerDrainAppsManager get() {
        ContextProvider contextProvider = (ContextProvider) this.contextProvider;
        // The context comes through getContext, so this provider must be a ContextProvider or the
        // cast throws.
        Context context = contextProvider.getContext();
        TimeSource clock = (TimeSource) settingsProvider.get();
        InstalledAppsCollector usageSource = (InstalledAppsCollector) usageSourceProvider.get();
        // The power brain provider is cast to PowerBrainControllerFactory, so every get builds a
        // fresh Wrapper around the event logger instead of sharing one.
        Wrapper wrapper = ((PowerBrainControllerFactory) powerBrainProvider).get();
        return new TopPowerDrainAppsManager(context, clock, usageSource, wrapper);
    }
}
