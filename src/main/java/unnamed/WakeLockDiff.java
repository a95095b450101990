package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The change of one app's aggregated wake lock between the stored record before a window and the
 * current one, given the last full charge time (AppWakeLockDetector's hold ratio checks).
 */
final class WakeLockDiff {
  WakeLockDiff(AppWakeLock current, AppWakeLock previous, long lastFullChargeTimestampMs) {
    // How a missing previous record or one from before the last full charge counts, and which
    // interval the diff covers, appear nowhere in this tree.
    throw new UnreconstructedBinding("wake lock diff over a window (WakeLockDiff)");
  }

  long intervalMs(long lastFullChargeTimestampMs, Function1 timestamp) {
    throw new UnreconstructedBinding("wake lock diff over a window (WakeLockDiff.intervalMs)");
  }

  static long sumDiff(WakeLockDiff diff, Function1 value) {
    throw new UnreconstructedBinding("wake lock diff over a window (WakeLockDiff.sumDiff)");
  }
}
