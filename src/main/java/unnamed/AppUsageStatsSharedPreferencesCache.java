/*
 * Stores the same cache in a private SharedPreferences file as three keys: the window start, the
 * window end and a string set with one "<package>#<ts>,<ts>,..." entry per package. Reads check
 * that the window covers the request, then parse each entry and keep the timestamps in [start,
 * end). Expiry either clears the whole file or trims the window and drops uninstalled packages,
 * then rewrites everything through replaceCachedStats.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import android.util.ArrayMap;
import androidx.collection.ArraySet;

public final class AppUsageStatsSharedPreferencesCache implements AppUsageStatsSource {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/android/libraries/smartbattery/appusage/features/AppUsageStatsSharedPreferencesCache");
  private static final String CACHE_NAME = "app_usage_stats";
  private static final String CACHE_START_TIME_MILLIS = "start_time_millis";
  private static final String CACHE_END_TIME_MILLIS = "end_time_millis";
  /**
   * This is the same string as CACHE_NAME, but CACHE_NAME names the preferences file while this is
   * a key inside it.
   */
  private static final String CACHE_ENTRIES = "app_usage_stats";
  private static final long MILLIS_PER_DAY = 86_400_000L;
  private static final long EXPIRE_DAYS = 10;

  private final PackageUtil installedPackageSource;
  private final SharedPreferences prefs;

  public AppUsageStatsSharedPreferencesCache(
      Context context, PackageUtil installedPackageSource) {
    this.prefs = context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    this.installedPackageSource = installedPackageSource;
  }

  @Override
  public long getEndTimestamp() {
    // The value is -1 when nothing has been written or after clearCache.
    return prefs.getLong(CACHE_END_TIME_MILLIS, -1L);
  }

  @Override
  public long getStartTimestamp() {
    return prefs.getLong(CACHE_START_TIME_MILLIS, -1L);
  }

  @Override
  public Map<String, AppUsageStats> getCachedStats(long startTimestamp, long endTimestamp) {
    long startTimestampInCache = getStartTimestamp();
    long endTimestampInCache = getEndTimestamp();
    // The coverage test matches the Room cache: a stored window of [100, 500] serves [200, 400]
    // but misses [50, 400] or [200, 600].
    if (startTimestamp >= endTimestamp
        || startTimestampInCache < 0
        || endTimestampInCache < 0
        || startTimestampInCache > startTimestamp
        || endTimestampInCache < endTimestamp) {
      logger
          .atWarning()
          .log("Cache empty or doesn't contain stats for the requested range.");
      return null;
    }
    Map<String, AppUsageStats> cachedAppStats = new ArrayMap<>();
    // A missing set reads as empty, so a covered window with no entries gives an empty map.
    Set<String> storedEntries = prefs.getStringSet(CACHE_ENTRIES, Collections.emptySet());
    for (String entry : storedEntries) {
      try {
        // Each entry is stored as "<package>#<timestamp>,<timestamp>,...".
        String[] storedEntry = TextUtils.split(entry, "#");
        Checks.checkArgument(storedEntry.length == 2);
        String packageName = storedEntry[0];
        ArrayList<Long> timestamps = new ArrayList<>();
        for (String timestampStr : TextUtils.split(storedEntry[1], ",")) {
          // parseLong's NumberFormatException is an IllegalArgumentException, so a malformed
          // number also lands in the catch below.
          long timestamp = Long.parseLong(timestampStr);
          // The bounds are half-open: a launch exactly at endTimestamp is left out.
          if (timestamp >= startTimestamp && timestamp < endTimestamp) {
            timestamps.add(timestamp);
          }
        }
        AppUsageStats stats = timestamps.isEmpty() ? null : new AppUsageStats(packageName, timestamps);
        if (stats != null) {
          cachedAppStats.put(stats.packageName, stats);
        }

      } catch (IllegalArgumentException e) {
        logger
            .atSevere()
            .withCause(e)
            .log("Cannot parse stats from the cache");
        // A single unparsable entry wipes the whole cache and returns null instead of a partial
        // result.
        clearCache();
        return null;
      }
    }
    return cachedAppStats;
  }

  @Override
  public void clearCache() {
    logger
        .atWarning()
        .log("Clearing cache...");
    // apply() updates the in-memory preferences at once and writes them to disk in the background.
    prefs.edit().clear().apply();
  }

  @Override
  public void replaceCachedStats(
      long startTimestamp, long endTimestamp, Map<String, AppUsageStats> appUsageStatsMap) {
    // The window must start at or after 0 and end after it starts, which keeps the -1 empty
    // sentinel out of the stored bounds.
    Checks.checkArgument(startTimestamp >= 0);
    Checks.checkArgument(endTimestamp > startTimestamp);
    ArraySet<String> entries = new ArraySet<>(appUsageStatsMap.size());
    for (AppUsageStats stats : appUsageStatsMap.values()) {
      // The timestamps are joined in the order getLaunchTimestamps returns them, and read back by
      // the split in getCachedStats.
      entries.add(stats.packageName + "#" + TextUtils.join(",", stats.getLaunchTimestamps()));
    }
    // All three keys are written in one edit, so the window and the entries are replaced together.
    prefs
        .edit()
        .putLong(CACHE_START_TIME_MILLIS, startTimestamp)
        .putLong(CACHE_END_TIME_MILLIS, endTimestamp)
        .putStringSet(CACHE_ENTRIES, entries)
        .apply();
  }

  @Override
  public boolean deleteExpiredStats(long timestamp) {
    logger.atFine().log("Deleting cached stats older than %d", timestamp - MILLIS_PER_DAY * EXPIRE_DAYS);
    long endTimestampInCache = getEndTimestamp();
    // If the whole window ended at or before the cutoff, everything is cleared; for example, with
    // a timestamp of 1,000,000,000 the cutoff is 136,000,000, so an end of 100,000,000 clears the
    // cache. The > 0 test skips an empty cache and its -1 sentinel.
    if (endTimestampInCache > 0
        && endTimestampInCache <= timestamp - MILLIS_PER_DAY * EXPIRE_DAYS) {
      clearCache();
      return true;
    }
    long startTimestampInCache = getStartTimestamp();
    if (startTimestampInCache > 0) {
      // The start moves up to the cutoff when it is older. getCachedStats then keeps only the
      // launches in [fromTimestamp, end).
      long fromTimestamp = Math.max(timestamp - MILLIS_PER_DAY * EXPIRE_DAYS, startTimestampInCache);
      Map<String, AppUsageStats> stats = getCachedStats(fromTimestamp, endTimestampInCache);
      if (stats != null) {
        boolean dataChanged = false;
        // Remove package info of uninstalled apps.
        Set<String> installedPackages = installedPackageSource.getInstalledPackageNames();

        // The loop walks a copy of the keys, so removing entries from stats does not disturb the
        // iteration.
        Iterator cachedPackages = FrozenSet.copyOf(stats.keySet()).iterator();
        while (cachedPackages.hasNext()) {
          String cachedPackage = (String) cachedPackages.next();
          if (!installedPackages.contains(cachedPackage)) {
            logger
                .atFine()
                .log("Removing stats for uninstalled package %s", cachedPackage);
            stats.remove(cachedPackage);
            dataChanged = true;
          }
        }
        // The cache is rewritten when packages were dropped or when the stored start lay before
        // the cutoff. The rewrite narrows the window to start at fromTimestamp.
        if (dataChanged || startTimestampInCache < timestamp - MILLIS_PER_DAY * EXPIRE_DAYS) {
          replaceCachedStats(fromTimestamp, endTimestampInCache, stats);
          return true;
        }
      }
    }
    // The method reaches false on an empty cache, on a miss from getCachedStats, or when nothing
    // needed trimming.
    return false;
  }
}
