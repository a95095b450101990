package unnamed;

import java.util.Map;

/**
 * Interface for getting cached AppUsageStats
 */
public interface AppUsageStatsSource {

  /**
   * Clears out the cached stats.
   */
  void clearCache();

  /**
   * Saves {@code stats}
   */
  void replaceCachedStats(long startTimeMillis, long endTimeMillis, Map<String, AppUsageStats> stats);

  /**
   * Returns a map of AppUsageStats for the requested time window, or null.
   */
  Map getCachedStats(long startTimeMillis, long endTimeMillis);

  /**
   * Deletes the cached stats that expired by the provided timestamp; true if anything changed.
   */
  boolean deleteExpiredStats(long timestampMs);

  /**
   * Returns the start of the cached window, or -1 when nothing is cached.
   */
  long getStartTimestamp();

  /**
   * Returns the end of the cached window, or -1 when nothing is cached.
   */
  long getEndTimestamp();
}
