package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import android.util.ArrayMap;

/**
 * Loads app usage stats from the local cache or the platform and serves them by time range.
 */
public final class AppUsage {

  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/features/AppUsage");

  /** Length of the loaded stats window: 8 days. */
  private static final long MAX_APP_USAGE_STATS_WINDOW_MS = 691200000L;

  private final AppUsageStatsSource platformStats;    // Local cache for app usage stats.
  private final UsageStatsWrapper usageStatsSource;
  private final AppStandbyBucketManager2 packageFilter;
  private final AppUsageConfig config;
  private final PackageUtil trackedPackages;
  /**
   * Both bounds stay -1 until loadAppUsageStats() sets the window.
   */
  private long startTimeMillis = -1;
  private long endTimeMillis = -1;
  private ArrayMap cachedStats;

  public AppUsage(
      AppUsageStatsSource usageStats,
      UsageStatsWrapper usageStatsSource,
      AppStandbyBucketManager2 packageFilter,
      AppUsageConfig config,
      PackageUtil trackedPackages) {
    this.platformStats = usageStats;
    this.usageStatsSource = usageStatsSource;
    this.packageFilter = packageFilter;
    this.config = config;
    this.trackedPackages = trackedPackages;
  }

  /**
   * Returns cached AppUsageStats for the range defined by startTimeMillis and endTimeMillis:
   *
   * <p>Should only be called after calling loadAppUsageStats() with the time range extended enough
   */
  public final Map getStatsInRange(long startTimeMillis, long endTimeMillis) {
    Checks.checkState(cachedStats != null, "Haven't called loadAppUsageStats");
    // The requested range must lie inside the loaded window.
    Checks.checkArgument(
        startTimeMillis >= this.startTimeMillis && endTimeMillis <= this.endTimeMillis,
        "Requesting more stats that are available. Request startTimeMillis=" + startTimeMillis
            + " endTimeMillis=" + endTimeMillis
            + " Available startTimeMillis=" + this.startTimeMillis
            + " endTimeMillis=" + this.endTimeMillis);
    if (startTimeMillis == this.startTimeMillis && endTimeMillis == this.endTimeMillis) {
      // An exact match returns a copy, so callers can change it without touching cachedStats.
      return new ArrayMap(cachedStats);
    }
    // Return only stats within the given time range
    ArrayMap rangeStats = new ArrayMap(cachedStats.size());
    // Packages with no launches in the range are left out rather than mapped to an empty entry.
    for (Map.Entry currentEntry : (Set<Map.Entry>) cachedStats.entrySet()) {
      AppUsageStats subSetRange =
          ((AppUsageStats) currentEntry.getValue()).subsetBetween(startTimeMillis, endTimeMillis);
      if (subSetRange != null) {
        rangeStats.put(subSetRange.packageName, subSetRange);
      }
    }
    return rangeStats;
  }

  /**
   * Queries UsageStats from the cache or the platform source. Ensure this is called before
   * querying with getStatsInRange(long, long)
   */
  public final void loadAppUsageStats(long endTimeMillis) {
    TraceSection workToken = TraceController.getInstance().startSection();
    // Fixed 8-day window. For example, end 1,000,000,000 gives start 308,800,000.
    this.startTimeMillis = endTimeMillis - MAX_APP_USAGE_STATS_WINDOW_MS;
    this.endTimeMillis = endTimeMillis;
    AppUsageStatsSource cacheStats = platformStats;

    Map usageStats;
    long cacheEndTimestampMs = cacheStats.getEndTimestamp();
    // A value of 0 or less means the end is unknown. A cache that ends before the window starts
    // is cleared before use.
    if (cacheEndTimestampMs > 0  // not unknown
        && cacheEndTimestampMs < this.startTimeMillis) {
      logger
          .atWarning()
          .withInjectedLogSite(
              "com/google/android/libraries/smartbattery/appusage/features/AppUsage",
              "loadAppUsageStats",
              63,
              "AppUsage.java")
          .log("Cached stats are too old. Platform doesn't contain the remaining more recent stats");
      cacheStats.clearCache();
    }
    boolean shouldUpdateCache = false;
    if (!(Boolean) config.useStatsLocalCache.get()) {
      usageStats = usageStatsSource.queryUsageStats(this.startTimeMillis, this.endTimeMillis);
    } else {
      long cacheStartTimestampMs = cacheStats.getStartTimestamp();
      long startTimeMillisForPlatformQuery = this.startTimeMillis;
      // A start timestamp of 0 or less means there is no cached data, so the query starts at the
      // window start.
      if (cacheStartTimestampMs > 0) {
        startTimeMillisForPlatformQuery = Math.min(startTimeMillisForPlatformQuery,
            cacheStartTimestampMs);
      }
      long cacheEndTimestampMs1 = cacheStats.getEndTimestamp();
      long endTimeMillisForPlatformQuery =
          Math.min(cacheEndTimestampMs1, endTimeMillis);
      usageStats = cacheStats.getCachedStats(startTimeMillisForPlatformQuery,
          endTimeMillisForPlatformQuery);
      // A null result from the cache is a miss: the whole window is fetched from the platform and
      // the cache is rewritten.
      if (usageStats == null) {
        usageStats = usageStatsSource.queryUsageStats(this.startTimeMillis, this.endTimeMillis);
        shouldUpdateCache = true;
      } else {
        // Update the cached range
        this.startTimeMillis = startTimeMillisForPlatformQuery;

        long endTimeMillis1 = this.endTimeMillis;
        // Platform stats from cacheEndTimestampMs1 up to the window end are appended to the
        // cached ones.
        if (cacheEndTimestampMs1 < endTimeMillis1) {
          usageStats =
              usageStatsSource.aggregateUsageStats(cacheEndTimestampMs1, endTimeMillis1, usageStats);
          shouldUpdateCache = true;
        }
      }
      Set installedPackages = trackedPackages.getInstalledPackageNames();
      // Iterates over a copy of the keys so usageStats.remove() inside the loop does not disturb
      // iteration.
      Iterator iterator = FrozenSet.copyOf(usageStats.keySet()).iterator();
      while (iterator.hasNext()) {
        String packageName = (String) iterator.next();
        if (!installedPackages.contains(packageName)) {
          usageStats.remove(packageName);
          shouldUpdateCache = true;
        }
      }
      if (shouldUpdateCache) {
          // The cache is saved before the packageFilter exclusion below, so excluded packages stay
          // in it. Only uninstalled ones are dropped.
          cacheStats.replaceCachedStats(this.startTimeMillis, this.endTimeMillis, usageStats);
      }
    }

    // Replaced on every load, so getStatsInRange() only sees the latest window.
    cachedStats = new ArrayMap();
    for (Map.Entry currentEntry : (Set<Map.Entry>) usageStats.entrySet()) {
      if (!packageFilter.isExcluded((String) currentEntry.getKey())) {
        cachedStats.put((String) currentEntry.getKey(), (AppUsageStats) currentEntry.getValue());
      }
    }
    TraceController.getInstance().endSection(workToken, TraceLabels.of("getAppUsageStats"));
  }
}
