/*
 * Decides on each intent whether adaptive power saving should be active, applies that decision,
 * records it, and adjusts CPU hints. It reads the early-warning and recommendation providers and
 * the charging state, picks the active state by the configured activation mode, and writes it to
 * adaptive power save. The state is also persisted in powerbrain_prefs and logged through
 * TurboLogger. Finally it is passed to HintsApplier, whose future is returned.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import java.util.Locale;
import java.util.Random;

/** Intent handler for PowerBrain library intents. */
public final class PowerBrainIntentHandler implements IntentHandler {

  private final Random random = new Random();
  private final ConfigProvider hintsHandler;
  /**
   * Created lazily from the first intent's context and reused afterward, even when PowerBrain is
   * disabled.
   */
  private TurboLogger turboLogger = null;

  public PowerBrainIntentHandler() {
    this.hintsHandler = new ConfigProviderImpl(new HintsApplier());
  }

  @Override
  public ListenableFuture handleIntent(Context context, Intent intent) {
    if (turboLogger == null) {
      turboLogger = new TurboLogger(context);
    }
    if (!PersonalizeModelConfig.INSTANCE.getConfig().isPowerbrainEnabled()) {
      return FutureUtils.IMMEDIATE_VOID;
    }
    if (intent == null) {
      return FutureUtils.IMMEDIATE_VOID;
    }
    SharedPreferences prefs = context.getSharedPreferences("powerbrain_prefs", Context.MODE_PRIVATE);
    boolean earlyWarning;
    boolean enabled;
    boolean active = false;
    int activationMode = (int) PersonalizeModelConfig.INSTANCE.getConfig().getActivationMode();

    try (Cursor cursor =
             context
                 .getContentResolver()
                 .query(EarlyWarningContract.buildIdUri("PowerBrain"), null, null, null, null)) {
      // A null or empty cursor counts as no early warning.
      earlyWarning = cursor != null && cursor.moveToFirst()
              && cursor.getInt(cursor.getColumnIndex("is_early_warning")) != 0;
    }
    boolean chargerPrediction = BatterySaverUtils.isDeviceCharging(context);

    // A value of -1 skips the stride check in isActivePreference.
    int batteryLevelPercentage = BatterySaverUtils.computeBatteryPercentage(intent);

    try (Cursor cursor =
             context
                 .getContentResolver()
                 .query(
                     Uri.withAppendedPath(
                         PowerbrainRecommendationContract.RECOMMENDATION_URI, "id/" + Uri.encode("PowerBrain")),
                     null,
                     null,
                     null,
                     null)) {
      // Enabled only when the first row's recommendation is 0; a missing row means disabled.
      enabled = cursor != null && cursor.moveToFirst()
              && cursor.getInt(cursor.getColumnIndex("recommendation")) == 0; // Enabled
    }
    // While charging, or when adaptive battery is turned off, active stays false whatever the
    // mode. A missing setting counts as on.
    if (!chargerPrediction
        && Settings.Global.getInt(
        context.getContentResolver(), "adaptive_battery_management_enabled", 1)
        == 1) {
      // Mode 0 needs an early warning plus the preference, 1 uses the preference alone, 2 forces
      // off, 3 forces on, and 4 follows the enabled value. Any other value throws AssertionError.
      switch (activationMode) {
        case 0:
          active = earlyWarning && isActivePreference(prefs, batteryLevelPercentage);
          break;
        case 1:
          active = isActivePreference(prefs, batteryLevelPercentage);
          break;
        case 2:
          active = false;
          break;
        case 3:
          active = true;
          break;
        case 4:
          active = enabled;
          break;
        default:
          throw new AssertionError("Unexpected activation mode.");
      }
    }
    String.format(Locale.ENGLISH, "PowerBrain enabled: %b active: %b", enabled, active);

    boolean changed = BatterySaverUtils.applyAdaptivePowerSavePolicy(context);
    String.format(Locale.ENGLISH, "Powerbrain changed policy: %b", changed);

    boolean savePower = active;
    changed = BatterySaverUtils.setAdaptivePowerSaveEnabled(context, savePower);
    // The next call to isActivePreference falls back on the stored pref_last_active.
    prefs.edit().putBoolean("pref_enabled", enabled).putBoolean("pref_last_active", active).apply();

    String.format(Locale.ENGLISH, "PowerBrain is %b", enabled);

    PowerbrainLogger.logState(
        context,
        turboLogger,
        earlyWarning,
        enabled,
        activationMode,
        changed != savePower,
        savePower,
        chargerPrediction,
        BatterySaverUtils.getPowerSaveModeState(context),
        batteryLevelPercentage);
    HintsHandler handler = (HintsHandler) ((ConfigProviderImpl) this.hintsHandler).config;
    return handler.applyHints(context, active);
  }

  /**
   * Picks the active state at random when the battery level is a multiple of the stride, or when
   * no earlier state was stored; otherwise it repeats the stored state. With a stride of 10, level
   * 50 gets a random value and level 47 returns the last stored one. A stride of 0 makes the
   * modulo throw ArithmeticException.
   */
  private boolean isActivePreference(SharedPreferences prefs, int batteryLevelPercentage) {
    if (batteryLevelPercentage != -1
        && (batteryLevelPercentage
        % PersonalizeModelConfig.INSTANCE.getConfig().getDozeUpdateBatteryLevelStride()
        == 0)) {
      return random.nextBoolean();
    }
    if (!prefs.contains("pref_last_active")) {
      return random.nextBoolean();
    }
    return prefs.getBoolean("pref_last_active", true);
  }
}
