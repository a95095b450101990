package unnamed;

import java.time.Instant;

/** The data-source registry of a detection run (DataSourceRegistry) under the name UnrestrictedModeDetector uses. */
interface BatteryHealthDao {
  <T> T get(Class<T> type);

  /** Whether the reminder of key may show again after the snooze intervals. */
  boolean isCooldownCompleted(IntervalList snoozeIntervals, String key, Instant now);

  void recordReminder(String key, Instant now);
}
