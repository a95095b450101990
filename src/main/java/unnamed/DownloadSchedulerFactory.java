package unnamed;

import android.content.Context;

public final class DownloadSchedulerFactory implements ProviderFactory4 {
    private final fxr contextProvider;

    public DownloadSchedulerFactory(fxr contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final FeatureEligibilityDownloadScheduler b() {
        // Each call returns a new scheduler. The provider must be an fxb, or the cast throws
        // ClassCastException.
        Context context = ((fxb) this.contextProvider).a();
        FeatureEligibilityDownloadScheduler scheduler = new FeatureEligibilityDownloadScheduler(context);
        return scheduler;
    }
}
