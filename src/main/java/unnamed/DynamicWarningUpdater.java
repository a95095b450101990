/*
 * Pushes a dynamic power-save hint, made of an enabled flag and a threshold, to the platform
 * PowerManager, guarded by the POWER_SAVER permission. updateSystem calls the hint method through
 * reflection and keeps the last enabled value that succeeded in a private preferences file. A
 * DynamicPowerSaveHint event is logged through the injected holder's EventLogger only when that
 * value changes and config allows it. Reflection and lookup failures are logged at severe rather
 * than thrown.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.PowerManager;

public final class DynamicWarningUpdater {

  /**
   * Supplies the event logger, used only when a successful hint changes the stored value and
   * logging is enabled in config.
   */
  private final EventLoggerHolder callback;
  private final Context context;
  private static final GoogleLogger logger =
          GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/dwupdater/DynamicWarningUpdaterImpl");

  public DynamicWarningUpdater(Context context, EventLoggerHolder callback) {

    this.context = context;
    this.callback = callback;
  }

  /**
   * Without the permission it returns before touching prefs or the platform. Otherwise the hint is
   * sent on every call, but the preference write and event happen only on a change. Example: calls
   * with true, true, false send three hints but write twice, true then false. The stored default
   * is false, so an initial call with false writes nothing.
   */
  public final void updateSystem(boolean enabled, int threshold) {
    if (this.context.checkSelfPermission("android.permission.POWER_SAVER")
            != PackageManager.PERMISSION_GRANTED) {
      logger
              .atInfo()
              .withInjectedLogSite("com/google/android/apps/turbo/nudges/dwupdater/DynamicWarningUpdaterImpl", "updateSystem",
                      36, "DynamicWarningUpdaterImpl.java")
              .log("Missing POWER_SAVER permission...aborting updateSystem");
      return;
    }

    // Mode 0 keeps the file private to the app; it holds only the last successful enabled value.
    SharedPreferences dynamicWarningPrefs =
            context.getSharedPreferences("dynamic_warning_prefs", 0);

    try {
      PowerManager powerManager = context.getSystemService(PowerManager.class);
      // setDynamicPowerSaveHint is called through reflection.
      boolean success =
              (boolean)
                      PowerManager.class
                              .getMethod("setDynamicPowerSaveHint", boolean.class, int.class)
                              .invoke(powerManager, enabled, threshold);

      // A false return means the platform did not apply the update, so nothing is recorded and
      // only an info line is logged.
      if (success) {
        boolean lastSuccessfulValue =
                dynamicWarningPrefs.getBoolean("last_successful_routine_battery_saver_call", false);
        // Comparing against the stored value suppresses duplicate events and writes when the same
        // enabled state is sent repeatedly.
        if (enabled != lastSuccessfulValue) {
          if (BatteryEstimatesConfig.INSTANCE.getConfig().isRoutineBatterySaverModeLoggingEnabled()) {
            // Build the hint event and hand it to the event logger.
            MessageBuilder hintBuilder = DynamicPowerSaveHint.DEFAULT_INSTANCE.createBuilder();
            // copyOnWrite must run before a field write whenever the builder's instance is
            // immutable; each bitField0_ bit is set together with the field it accompanies, 1 with
            // enabled and 2 with threshold.
            if (!hintBuilder.instance.isMutable()) {
              hintBuilder.copyOnWrite();
            }
            GeneratedMessageLite hintInstance = hintBuilder.instance;
            DynamicPowerSaveHint hint = (DynamicPowerSaveHint) hintInstance;
            hint.bitField0_ |= 1;
            hint.enabled_ = enabled;
            if (!hintInstance.isMutable()) {
              hintBuilder.copyOnWrite();
            }
            DynamicPowerSaveHint mutableHint = (DynamicPowerSaveHint) hintBuilder.instance;
            mutableHint.bitField0_ |= 2;
            mutableHint.threshold_ = threshold;
            DynamicPowerSaveHint builtHint = (DynamicPowerSaveHint) hintBuilder.build();
            // The holder's logger field is read as Object and cast to EventLogger at the call.
            Object eventLogger = callback.eventLogger;
            MessageBuilder eventBuilder = BatteryLogEvent.DEFAULT_INSTANCE.createBuilder();
            if (!eventBuilder.instance.isMutable()) {
              eventBuilder.copyOnWrite();
            }
            BatteryLogEvent event = (BatteryLogEvent) eventBuilder.instance;
            event.dynamicPowerSaveHint_ = builtHint;
            // Bit 8 is set together with the nested hint on the log event.
            event.bitField0_ |= 8;
            BatteryLogEvent logEvent = ProtoUtils.buildLogEvent(eventBuilder);
            ((EventLogger) eventLogger).log(logEvent);
          }
          // Written whether or not logging is enabled, so the next call compares against the last
          // state the platform accepted.
          dynamicWarningPrefs
                  .edit()
                  .putBoolean("last_successful_routine_battery_saver_call", enabled)
                  .apply();
        }
      } else {
        logger
                .atInfo()
                .withInjectedLogSite("com/google/android/apps/turbo/nudges/dwupdater/DynamicWarningUpdaterImpl", "updateSystem",
                        47, "DynamicWarningUpdaterImpl.java")
                .log("Failed to update values in Settings Global");
      }
    } catch (Exception | NoSuchMethodError e) {
      // A missing or mismatched setDynamicPowerSaveHint method, or an exception from the invoked
      // method, lands here; it is logged and the call returns normally.
      logger
              .atSevere()
              .withCause(e)
              .withInjectedLogSite("com/google/android/apps/turbo/nudges/dwupdater/DynamicWarningUpdaterImpl", "updateSystem",
                      58, "DynamicWarningUpdaterImpl.java")
              .log("Unable to update dynamic warning, APIs may be out of sync");
    }
  }

}
