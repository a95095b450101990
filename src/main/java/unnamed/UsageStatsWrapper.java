package unnamed;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.text.TextUtils;
import android.util.Log;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import android.util.ArrayMap;
import android.util.ArrayMap;

public final class UsageStatsWrapper {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/features/UsageStatsWrapper");


  /**
   * The maximum length of a time range that may be requested from the usage stats.
   *
   * @see UsageStatsManager#queryEvents(long, long)
   */
  public static final long MAX_HISTORY_MILLIS = Duration.ofDays(8).toMillis();

  private final UsageStatsManager usageStatsManager;

  /**
   * Returns the map of {@link AppUsageStats AppUsageStats} in the provided time range.
   *
   * @param startTimeMillis the lower bound time of the time range (inclusive)
   * @param endTimeMillis the higher bound time of the time range (exclusive)
   * Fails if the given time range is empty or longer than {@link #MAX_HISTORY_MILLIS}.
   */
  final Map queryUsageStats(long startTimeMillis, long endTimeMillis) {
    return aggregateUsageStats(startTimeMillis, endTimeMillis, Collections.emptyMap());
  }

  /**
   * Returns the map of {@link AppUsageStats AppUsageStats} in the provided time range and integrates
   * it into a map of {@link AppUsageStats AppUsageStats} that already exists.
   *
   * @param startTimeMillis the lower bound time of the time range (inclusive)
   * @param endTimeMillis the higher bound time of the time range (exclusive)
   * @param existingStats the existing map with {@link AppUsageStats AppUsageStats}
   * Fails if the given time range is empty or longer than {@link #MAX_HISTORY_MILLIS}.
   */
  final Map aggregateUsageStats(
      long startTimeMillis, long endTimeMillis, Map existingStats) {
    // Equal bounds count as empty and fail.
    Checks.checkArgument(
        endTimeMillis > startTimeMillis,
        new StringBuilder(84)
            .append("Empty range! startTimeMillis=")
            .append(startTimeMillis)
            .append(" endTimeMillis=")
            .append(endTimeMillis)
            .toString());
    // At most 8 days, i.e. 691,200,000 ms; a span of exactly that length is accepted.
    Checks.checkArgument(
        endTimeMillis - startTimeMillis <= MAX_HISTORY_MILLIS,
        new StringBuilder(133)
            .append("Requested more usage stats history than kept by the platform. startTimeMillis=")
            .append(startTimeMillis)
            .append(" endTimeMillis=")
            .append(endTimeMillis)
            .toString());
    Map appUsageStatsMap = new ArrayMap();
    // Only the mappings are copied: existingStats itself is not changed, but its AppUsageStats
    // values are shared, so addEvent below also updates them.
    appUsageStatsMap.putAll(existingStats);
    UsageEvents usageEvents = usageStatsManager.queryEvents(startTimeMillis, endTimeMillis);
    // With no events, the copy of existingStats is returned, which is empty when called from
    // queryUsageStats.
    if (usageEvents == null || !usageEvents.hasNextEvent()) {
      Log.w(
          "Zebedee-usmWrapper",
          new StringBuilder(74)
              .append("No usage stats for time range ")
              .append(startTimeMillis)
              .append(" to ")
              .append(endTimeMillis)
              .toString());
      return appUsageStatsMap;
    }
    // The same Event instance is refilled by each getNextEvent call, so anything kept from it must
    // be copied out before the next iteration.
    UsageEvents.Event usageEvent = new UsageEvents.Event();
    while (usageEvents.getNextEvent(usageEvent)) {
      String packageName = usageEvent.getPackageName();
      // Events without a package name cannot be keyed and are dropped.
      if (TextUtils.isEmpty(packageName)) {
        continue;
      }
      long timeStampMillis = usageEvent.getTimeStamp();
      // Only type 1 events with a timestamp in [startTimeMillis, endTimeMillis) are counted; all
      // others are skipped.
      if (!(timeStampMillis >= startTimeMillis)
          || !(timeStampMillis < endTimeMillis)
          || usageEvent.getEventType() != 1) {
        continue;
      }
      AppUsageStats appUsageStats = (AppUsageStats) appUsageStatsMap.get(packageName);
      if (appUsageStats == null) {
        appUsageStatsMap.put(packageName, new AppUsageStats(usageEvent));
      } else {
        appUsageStats.addEvent(usageEvent);
      }
    }
    return appUsageStatsMap;
  }

  /**
   * Creates a new usage stats wrapper that integrates with the operating system's {@link
   * UsageStatsManager}.
   */
  public UsageStatsWrapper(UsageStatsManager usm) {
    usageStatsManager = usm;
  }
}
