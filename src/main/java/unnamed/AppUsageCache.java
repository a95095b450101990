/*
 * Caches per-package launch timestamps in the SharedPreferences file app_usage_stats, together
 * with the start and end of the time range they cover. saveStats replaces the whole cache with one
 * string per package. loadStats returns data only when the cached range covers the requested one.
 * deleteOldStats trims the cache to the last CACHE_DURATION_MILLIS and drops packages that are no
 * longer installed. A stored bound of -1 means nothing has been saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import android.util.ArrayMap;
import androidx.collection.ArraySet;
import kotlin.collections.CollectionsKt;

public final class AppUsageCache
{
  /**
   * Ten days; deleteOldStats keeps nothing older than this.
   */
  static final long CACHE_DURATION_MILLIS = TimeUnit.DAYS.toMillis(10L);

  private final PackageUtil packageUtil;
  private final SharedPreferences sharedPreferences;

  public AppUsageCache(Context context, PackageUtil packageUtil)
  {
    // Mode 0 is Context.MODE_PRIVATE.
    this.sharedPreferences = context.getSharedPreferences("app_usage_stats", 0);
    this.packageUtil = packageUtil;
  }

  final long getStartTimeMillis() {
    return this.sharedPreferences.getLong("start_time_millis", -1L);
  }

  final long getEndTimeMillis()
  {
    return this.sharedPreferences.getLong("end_time_millis", -1L);
  }

  public final void clearCache()
  {
    Log.w("Zebedee-appUsageCache", "Clearing cache...");
    this.sharedPreferences.edit().clear().apply();
  }

  /**
   * Requires 0 <= startTime < endTime. The map's keys are ignored and each value's packageName is
   * written instead. apply() writes to disk asynchronously, but later reads in this process see
   * the new values at once.
   */
  public final void saveStats(long startTime, long endTime, Map stats)
  {
    Checks.checkArgument(startTime >= 0L);
    Checks.checkArgument(endTime > startTime);

    // Each entry is stored as "<package>#<comma separated launch timestamps>".
    Set statsSet = new ArraySet(stats.size());
    for (AppUsageStats appUsageStats : (Collection<AppUsageStats>) stats.values()) {
      String launchTimeStamps = TextUtils.join(",", appUsageStats.getLaunchTimestamps());
      StringBuilder builder = new StringBuilder(String.valueOf(appUsageStats.packageName).length() + String.valueOf("#").length() + String.valueOf(launchTimeStamps).length());
      builder.append(appUsageStats.packageName);
      builder.append("#");
      builder.append(launchTimeStamps);
      statsSet.add(builder.toString());
    }
    this.sharedPreferences.edit().putLong("start_time_millis", startTime)
      .putLong("end_time_millis", endTime)
      .putStringSet("app_usage_stats", statsSet)
      .apply();
  }

  /**
   * Returns null unless startTime < endTime and the cached range contains the request. For
   * example, a cache covering 100..500 answers 200..400 but not 50..400. A timestamp t is kept
   * when startTime <= t < endTime, and packages left with no timestamps are dropped.
   */
  public final Map loadStats(long startTime, long endTime)
  {
    long cachedStartTime = getStartTimeMillis();
    long cachedEndTime = getEndTimeMillis();

    if ((startTime >= endTime) || (cachedStartTime < 0L) || (cachedEndTime < 0L) || 
      (cachedStartTime > startTime) || (cachedEndTime < endTime)) {
      Log.w("Zebedee-appUsageCache", "Cache empty or doesn't contain stats for the requested range.");
      return null;
    }

    Map usageStats = new ArrayMap();
    Set<String> statsSet = this.sharedPreferences.getStringSet("app_usage_stats", Collections.emptySet());
    try {
      for (String statString : statsSet) {
        String[] tokens = TextUtils.split(statString, "#");
        // A string that does not split into exactly two parts, or a timestamp that Long.valueOf
        // rejects (NumberFormatException is an IllegalArgumentException), clears the whole cache
        // and returns null.
        Checks.checkArgument(tokens.length == 2);

        ArrayList timestamps = new ArrayList();
        String[] timestampsArray = TextUtils.split(tokens[1], ",");

        for (String timestampStr : timestampsArray) {
          long timestamp = Long.valueOf(timestampStr).longValue();
          if ((timestamp >= startTime) && (timestamp < endTime)) {
            timestamps.add(Long.valueOf(timestamp));
          }
        }
        AppUsageStats appUsageStats = timestamps.isEmpty() ? null : new AppUsageStats(tokens[0], timestamps);
        if (appUsageStats != null)
          usageStats.put(appUsageStats.packageName, appUsageStats);
      }
    } catch (IllegalArgumentException illegalArgumentException) {
      Log.e("Zebedee-appUsageCache", "Cannot parse stats from the cache", illegalArgumentException);
      CrashReporter.reportCrash(illegalArgumentException);
      clearCache();
      return null;
    }
    return usageStats;
  }

  /**
   * Drops the whole cache when it ended at or before nowTime minus ten days. Otherwise it reloads
   * from max(cleanTime, cachedStart) to cachedEnd and saves back only if a package was removed or
   * the start moved forward.
   */
  public final void deleteOldStats(long nowTime)
  {
    long cleanTime = nowTime - CACHE_DURATION_MILLIS;
    StringBuilder builder = new StringBuilder(47 + String.valueOf(" older than ").length());
    builder.append("Deleting cached stats older than ");
    builder.append(cleanTime);
    builder.toString();

    long cachedEndTime = getEndTimeMillis();
    // Bounds that are not positive are treated as no cache, which skips both branches.
    if ((cachedEndTime > 0L) && (cachedEndTime <= cleanTime)) {
      clearCache();
      return;
    }

    long cachedStartTime = getStartTimeMillis();
    if (cachedStartTime > 0L) {
      cleanTime = Math.max(cleanTime, cachedStartTime);
      Map appUsageStats = loadStats(cleanTime, cachedEndTime);
      if (appUsageStats == null) {
        return;
      }

      boolean modified = false;
      Set resolvedPackages = this.packageUtil.getInstalledPackageNames();
      // Iterates over a copy of the keys so entries can be removed from the map during the loop.
      Iterator iterator = CollectionsKt.toList(appUsageStats.keySet()).iterator();
      while (iterator.hasNext()) {
        String statsPackage = (String) iterator.next();
        if (!resolvedPackages.contains(statsPackage)) {
          appUsageStats.remove(statsPackage);
          modified = true;
        }
      }

      if ((modified) || (cachedStartTime < cleanTime))
        saveStats(cleanTime, cachedEndTime, appUsageStats);
    }
  }
}
