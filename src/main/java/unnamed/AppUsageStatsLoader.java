/*
 * Loads launch stats for a window ending at a given time and serves sub-ranges of it.
 * loadAppUsageStats must run first. It fills appUsageStats either straight from UsageStatsWrapper
 * or, when useStatsLocalCache is on, from AppUsageCache topped up with fresh data, and then drops
 * excluded packages. queryUsageStats answers only requests inside the loaded range, slicing each
 * package's timestamps.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import android.util.ArrayMap;
import kotlin.collections.CollectionsKt;

public final class AppUsageStatsLoader
{
private final UsageStatsWrapper usageStatsReader;
private final PackageUtil permissionChecker;
private final AppUsageCache cache;
/**
 * startTime and endTime are -1 until loadAppUsageStats sets them; startTime can then move earlier,
 * to the cached start.
 */
private long endTime;
private ArrayMap appUsageStats;
private final ExcludedAppsFilter excludedApps;
private final AppUsageConfig settings;
private long startTime;

/**
 * Throws if nothing was loaded or the request leaves the loaded range. A request equal to the
 * loaded range returns a shallow copy of the map. Otherwise each package keeps launches t with n
 * <= t < n2, and packages with none are left out. For example, launches [5, 8, 12] with n=6 and
 * n2=12 give indices 1 to 2 and keep [8].
 */
public final Map queryUsageStats(final long n, final long n2) {
  Checks.checkState(this.appUsageStats != null, "Haven't called loadAppUsageStats");
  final long startTime = this.startTime;
  final boolean b = n >= startTime && n2 <= this.endTime;
  final long endTime = this.endTime;
  final StringBuilder sb = new StringBuilder(203);
  sb.append("Requesting more stats that are available. Request startTimeMillis=");
  sb.append(n);
  sb.append(" endTimeMillis=");
  sb.append(n2);
  sb.append(" Available startTimeMillis=");
  sb.append(startTime);
  sb.append(" endTimeMillis=");
  sb.append(endTime);
  Checks.checkArgument(b, sb.toString());
  if (n == this.startTime && n2 == this.endTime) {
    return new ArrayMap(this.appUsageStats);
  }
  final ArrayMap appUsageStats = this.appUsageStats;
  final ArrayMap arrayMap2 = new ArrayMap(appUsageStats.size());
  for (final Map.Entry entry : (Set<Map.Entry>) appUsageStats.entrySet()) {
    final AppUsageStats appUsageStats2 = ((AppUsageStats)entry.getValue());
    // This check runs per package, so an empty request throws only when at least one package is
    // loaded.
    Checks.checkArgument(n < n2, "Called with empty range. startTimeMillis=" + n + " vs. endTimeMillis=" + n2);
    final int binarySearch = Collections.binarySearch(appUsageStats2.getLaunchTimestamps(), Long.valueOf(n));
    int n3;
    if (binarySearch < 0) {
      n3 = -binarySearch - 1;
    }
    else {
      n3 = binarySearch;
    }
    AppUsageStats appUsageStats3 = null;
    if (n3 < appUsageStats2.launchTimestamps.size()) {
      final int binarySearch2 = Collections.binarySearch(appUsageStats2.launchTimestamps, Long.valueOf(n2));
      final int n4 = (binarySearch2 < 0) ? (-binarySearch2 - 1) : binarySearch2;
      if (n4 > 0 && n3 < n4) {
        appUsageStats3 = new AppUsageStats(appUsageStats2.packageName, appUsageStats2.launchTimestamps.subList(n3, n4));
      }
    }
    if (appUsageStats3 != null) {
      arrayMap2.put(appUsageStats3.packageName, appUsageStats3);
    }
  }
  return arrayMap2;
}

/**
 * Sets the window to MAX_HISTORY_MILLIS ending at endTime, first clearing a cache that ended
 * before the window start.
 */
public final void loadAppUsageStats(final long endTime) {
  final TraceController instance = TraceController.getInstance();
  final TraceSection startSection = instance.startSection();
  this.startTime = endTime - UsageStatsWrapper.MAX_HISTORY_MILLIS;
  this.endTime = endTime;
  final long endTimeMillis = this.cache.getEndTimeMillis();
  if (endTimeMillis > 0L && endTimeMillis < this.startTime) {
    this.cache.clearCache();
  }
  Map queryUsageStats;
  if (!(boolean)this.settings.useStatsLocalCache.getValue()) {
    queryUsageStats = this.usageStatsReader.queryUsageStats(this.startTime, this.endTime);
  }
  else {
    final long startTimeMillis = this.cache.getStartTimeMillis();
    long n;
    // Starts the cache read at the earlier of the window start and the cached start, so all cached
    // history is kept. For example, a window start of 1000 and a cached start of 800 read from
    // 800.
    if (startTimeMillis > 0L) {
      n = Math.min(this.startTime, startTimeMillis);
    }
    else {
      n = this.startTime;
    }
    final long endTimeMillis2 = this.cache.getEndTimeMillis();
    // The cached end caps the read so loadStats can succeed. A cache miss falls back to a full
    // query and marks the result to be saved.
    Map stats = this.cache.loadStats(n, Math.min(endTimeMillis2, this.endTime));
    int analyticsEventValue;
    if (stats == null) {
      stats = this.usageStatsReader.queryUsageStats(this.startTime, this.endTime);
      analyticsEventValue = 1;
    }
    else {
      this.startTime = n;
      // If the cache stops before endTime, only the missing tail from the cached end is fetched
      // and merged in by aggregateUsageStats.
      if (endTimeMillis2 < this.endTime) {
        stats = this.usageStatsReader.aggregateUsageStats(endTimeMillis2, this.endTime, stats);
        analyticsEventValue = 1;
      }
      else {
        analyticsEventValue = 0;
      }
    }
    final Set installedPackageNames = this.permissionChecker.getInstalledPackageNames();
    final Iterator iterator = CollectionsKt.toList(stats.keySet()).iterator();
    while (iterator.hasNext()) {
      final String s = (String) iterator.next();
      if (!installedPackageNames.contains(s)) {
        stats.remove(s);
        analyticsEventValue = 1;
      }
    }
    // analyticsEventValue is 1 when the data differs from what is cached and 0 when the cache
    // alone covered the window.
    if (analyticsEventValue != 0) {
      this.cache.saveStats(this.startTime, this.endTime, stats);
    }
    queryUsageStats = stats;
  }
  // Excluded packages are filtered out after caching, so the cache still holds them.
  this.appUsageStats = new ArrayMap();
  for (final Map.Entry entry : (Set<Map.Entry>) queryUsageStats.entrySet()) {
    if (!this.excludedApps.isExcluded((String)entry.getKey())) {
      this.appUsageStats.put((String)entry.getKey(), (AppUsageStats)entry.getValue());
    }
  }
  TraceController.getInstance().endSection(startSection, TraceLabels.of("getAppUsageStats"));
}

    public AppUsageStatsLoader(final AppUsageCache cache, final UsageStatsWrapper usageStatsReader, final ExcludedAppsFilter excludedApps, final AppUsageConfig settings, final PackageUtil permissionChecker) {
        this.startTime = -1L;
        this.endTime = -1L;
        this.cache = cache;
        this.usageStatsReader = usageStatsReader;
        this.excludedApps = excludedApps;
        this.settings = settings;
        this.permissionChecker = permissionChecker;
    }
    }
