/*
 * Sends a dynamic power-save hint and threshold to the platform PowerManager through reflection.
 * When the platform accepts a hint that differs from the last accepted one, the hint may be logged
 * and is stored in shared preferences. The call is skipped without the POWER_SAVER permission, and
 * any reflection or invocation failure is logged and swallowed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.util.Log;

public final class DynamicPowerSaveHinter implements PowerSaveHinter {
  /**
   * Created on the first call and reused afterwards.
   */
  private TurboLogger helper;

  @Override
  public final void applyPowerSaveHint(Context context, boolean z, int i) {
    // Any result other than PERMISSION_GRANTED (0) returns silently.
    if (context.checkSelfPermission("android.permission.POWER_SAVER") != 0) {
      return;
    }
    SharedPreferences sharedPreferences = context.getSharedPreferences("dynamic_warning_prefs", 0);
    try {
      if (this.helper == null) {
        this.helper = new TurboLogger(context);
      }
      PowerManager powerManager = (PowerManager) context.getSystemService(PowerManager.class);
      String str = "setDynamicPowerSaveHint";
      // setDynamicPowerSaveHint is looked up at run time, so a platform without it throws
      // NoSuchMethodException, which the catch below handles.
      boolean booleanValue = ((Boolean) PowerManager.class.getMethod(str, new Class[]{Boolean.TYPE, Integer.TYPE}).invoke(powerManager, new Object[]{Boolean.valueOf(z), Integer.valueOf(i)})).booleanValue();
      // Only log and remember the hint when it differs from the last successful call.
      if (booleanValue && z != sharedPreferences.getBoolean("last_successful_routine_battery_saver_call", false)) {
        TurboLogger logger = this.helper;
        // Logging needs both the flag and the logging check, but the preference below is updated
        // either way.
        if (NudgesBatteryEstimatesFlagsProvider.instance.get().routineBatterySaverModeLoggingEnabled() && BatterySaverUtils.isBatteryLoggingEnabled(logger.context)) {
          MessageBuilder eventBuilder = TurboLogEvent.DEFAULT_INSTANCE.newBuilder();
          MessageBuilder hintBuilder = PowerSaveHintEvent.defaultInstance.newBuilder();
          if (hintBuilder.built) {
            hintBuilder.copyOnWrite();
            hintBuilder.built = false;
          }
          PowerSaveHintEvent hintEvent = (PowerSaveHintEvent) hintBuilder.message;
          hintEvent.flags |= 1;
          hintEvent.powerSaveHint = z;
          hintEvent.flags |= 2;
          hintEvent.disableThreshold = i;
          PowerSaveHintEvent builtHintEvent = (PowerSaveHintEvent) hintBuilder.build();
          if (eventBuilder.built) {
            eventBuilder.copyOnWrite();
            eventBuilder.built = false;
          }
          TurboLogEvent logEvent = (TurboLogEvent) eventBuilder.message;
          builtHintEvent.getClass();
          logEvent.powerSaveHintEvent = builtHintEvent;
          logEvent.bitField |= 8;
          GeneratedMessageLite message = (TurboLogEvent) eventBuilder.build();
          logger.logger.newEvent(message.toByteArray()).log();
        }
        sharedPreferences.edit().putBoolean("last_successful_routine_battery_saver_call", z).apply();
      }
    } catch (Exception | NoSuchMethodError e) {
      Log.e("turbo_SmartBSImpl", "Unable to update dynamic warning, APIs may be out of sync", e);
    }
  }
}
