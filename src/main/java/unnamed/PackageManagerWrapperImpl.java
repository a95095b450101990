/*
 * Returns the package names of launchable apps, caching them in package list preferences. A cache
 * younger than the configured TTL is returned directly; otherwise the launcher activities are
 * queried, deduplicated into an ArraySet and written back with the current time.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.collection.ArraySet;

/** Implementation of PackageManager wrapper. */
public final class PackageManagerWrapperImpl {
  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/devicehealthlevers/packagemanagerwrapper/PackageManagerWrapperImpl");
  private final Context context;

  public PackageManagerWrapperImpl(Context context) {
    this.context = context;
  }

  public final ArraySet collectAllInstalledApps() {
    long timestamp = Instant.now().toEpochMilli();
    Context context = this.context;
    long cacheTimestamp = AppStandbyBucketProtoHelper.packageListPrefs(context).getLong("key_last_cache_timestamp_ms", 0L);
    // A zero timestamp means nothing was cached; with a cache time of 1000 and a TTL of 500, calls
    // at time 1500 or earlier reuse the cache and later ones refresh it.
    if (cacheTimestamp > 0L && (cacheTimestamp + DeviceHealthLeverDurations.instance.flags().packageCacheTtlMs()) >= timestamp) {
      // If no list is stored, the empty default set is used.
      return new ArraySet(
          AppStandbyBucketProtoHelper.packageListPrefs(context).getStringSet("key_package_list", PackageConstants.EMPTY_SET));
    }
    logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/packagemanagerwrapper/PackageManagerWrapperImpl", "collectAllInstalledApps", 26, "PackageManagerWrapperImpl.kt").log("update cache package list in timestamp = %d", timestamp);
    Intent mainIntent = new Intent("android.intent.action.MAIN");
    mainIntent.addCategory("android.intent.category.LAUNCHER");
    PackageManager packageManager = context.getPackageManager();
    List<ResolveInfo> launcherActivities = packageManager.queryIntentActivities(mainIntent, 786944);
    launcherActivities.getClass();
    Collection packageNames =
        new ArrayList(ListUtils.collectionSizeOrDefault(launcherActivities));
    Iterator iterator = launcherActivities.iterator();
    while (iterator.hasNext()) {
      ResolveInfo info = (ResolveInfo) iterator.next();
      // Apps with several launcher activities appear several times here; the ArraySet below keeps
      // one copy of each name.
      packageNames.add(info.activityInfo.packageName);
    }
    ArraySet result = new ArraySet(packageNames);
    SharedPreferences.Editor editor = AppStandbyBucketProtoHelper.packageListPrefs(context).edit();
    editor.getClass();
    // The timestamp and the list go into one edit and are applied together.
    editor.putLong("key_last_cache_timestamp_ms", timestamp);
    editor.putStringSet("key_package_list", result);
    editor.apply();
    return result;
  }
}
