package unnamed;

import android.content.Context;

/**
 * Holds only the context and settings. The logger tag names the DynamicAppStandbyBucketManagerImpl
 * path.
 */
public final class AppStandbyBucketManager {
    public final Context context;
    public final SettingsStore settings;

    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/devicehealthlevers/dynamicappstandbybucket/DynamicAppStandbyBucketManagerImpl");


    public AppStandbyBucketManager(Context context, SettingsStore settings) {
        super();
        this.context = context;
        this.settings = settings;
    }
}
