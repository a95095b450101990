package unnamed;

import java.util.Map;

/**
 * Interface for getting cached AppUsageStats
 */
public interface AppUsageStatsSource {

  /**
   * Clears out the cached stats.
   */
  void clear();

  /**
   * Saves {@code stats}
   */
  void saveStats(long startTimeMillis, long endTimeMillis, Map stats);

  /**
   * Returns a map of AppUsageStats for the requested time window, or null.
   */
  Map getStats(long startTimeMillis, long endTimeMillis);

  /**
   * Returns true if the cached stats contain data from the provided timestamp.
   */
  boolean hasStatsFrom(long timestampMs);

  /**
   * Returns a timestamp bounding the cached stats.
   */
  long getNewestTimestamp();

  /**
   * Returns a timestamp bounding the cached stats.
   */
  long getOldestTimestamp();
}
