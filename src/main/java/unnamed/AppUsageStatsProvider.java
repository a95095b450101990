/*
 * Lazily creates one shared AppUsageStatsSource under a lock; the config on the first call picks a
 * database cache or a SharedPreferences cache, and the context and config passed on later calls
 * are ignored.
 */
package unnamed;

import android.content.Context;

public final class AppUsageStatsProvider {
  private static final Object lock = new Object();

  private static volatile AppUsageStatsSource instance;

  public static AppUsageStatsSource getInstance(Context context, AppUsageConfig config) {
    synchronized (lock) {
      if (instance == null) {
        PackageUtil appInfoProvider = new PackageUtil(context);
        if (((Boolean) config.getDbAppUsageCacheEnabled().get()).booleanValue()) {
          instance = new AppUsageStatsDbCache(context, appInfoProvider);
        } else {
          instance = new AppUsageStatsSharedPreferencesCache(context, appInfoProvider);
        }
      }
      return instance;
    }
  }
}
