package unnamed;

import android.content.Context;
import android.provider.Settings;

/** Whether adaptive battery is on: the global setting, which counts as on when unset. */
public final class AdaptiveBatteryUtils {
  private AdaptiveBatteryUtils() {}

  public static boolean isAdaptiveBatteryEnabled(Context context) {
    return Settings.Global.getInt(context.getContentResolver(), "adaptive_battery_management_enabled", 1) == 1;
  }
}
