/*
 * Immutable holder that passes a context, a prediction state, a PowerManager and a battery data
 * source to discharge prediction code. It also carries a shared table of default battery levels
 * built once in the static initializer.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class PredictionSetterContext {
  public static final GoogleLogger LOGGER =
          GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/broadcasts/BatteryDischargePredictionSetter");
  public static final IntArray DEFAULT_LEVELS;
  public final Context context;
  public final OperationalState predictionManager;
  public final PowerManager powerManager;
  public final DataSource batteryStats;
    static {
      int[] levels = new int[] {80, 75, 70, 60, 50, 40, 30, 25, 20, 10, 5};
      Checks.checkArgument(true, "the total number of elements must fit in an int");
      // Index 0 holds 90 and the eleven levels fill indices 1 to 11, so DEFAULT_LEVELS is 90, 80,
      // 75, 70, 60, 50, 40, 30, 25, 20, 10, 5.
      int[] allLevels = new int[12];
      allLevels[0] = 90;
      System.arraycopy(levels, 0, allLevels, 1, 11);
      DEFAULT_LEVELS = new IntArray(allLevels);
    }


  public PredictionSetterContext(
    Context context,
    OperationalState manager,
    PowerManager powerManager,
    DataSource batteryStats
  ) {
    this.context = context;
    this.predictionManager = manager;
    this.powerManager = powerManager;
    this.batteryStats = batteryStats;
  }
}
