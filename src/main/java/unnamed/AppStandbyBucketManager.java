package unnamed;

import android.content.Context;

/**
 * Holds only the context and clock. The logger tag names the DynamicAppStandbyBucketManagerImpl
 * path.
 */
public final class AppStandbyBucketManager {
    public final Context context;
    public final TimeSource clock;

    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/devicehealthlevers/dynamicappstandbybucket/DynamicAppStandbyBucketManagerImpl");


    public AppStandbyBucketManager(Context context, TimeSource clock) {
        super();
        this.context = context;
        this.clock = clock;
    }
}
