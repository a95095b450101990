package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The change of one app's aggregated wake lock between the stored record before a window and the
 * current one, given the last full charge time (AppWakeLockDetector's hold ratio checks). A
 * missing previous record, or one from before the last full charge, does not count: the diff then
 * measures from the last full charge.
 */
final class WakeLockDiff {
  private final AppWakeLock current;
  private final AppWakeLock previous;

  WakeLockDiff(AppWakeLock current, AppWakeLock previous, long lastFullChargeTimestampMs) {
    this.current = current;
    this.previous = previous != null && previous.timestampMs > lastFullChargeTimestampMs ? previous : null;
  }

  long intervalMs(long lastFullChargeTimestampMs, Function1 timestamp) {
    long since = previous != null ? (Long) timestamp.invoke(previous) : lastFullChargeTimestampMs;
    return (Long) timestamp.invoke(current) - since;
  }

  static long sumDiff(WakeLockDiff diff, Function1 value) {
    return (Long) value.invoke(diff.current) - (diff.previous != null ? (Long) value.invoke(diff.previous) : 0L);
  }
}
