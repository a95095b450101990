/*
 * Process-wide singleton that backs CurveStorage with the "ZebedeeUserPrefs" preferences file and
 * exposes flags registered through PhenotypeManager for the app's package. Stored models, counters
 * and reset state live in the preferences file. Hyperparameters, step size, model id and switches
 * are flag reads made on each call. setResetPointId links the two: it records the current retrain
 * or clear-data token and wipes the stored models.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Android shared preferences interface for manging user settings and flags.
 */
public final class PrefsStore implements CurveStorage {
  /**
   * Guards creation of the single instance in getInstance.
   */
  private static final Object lock = new Object();
  public static final ImmutableList ALLOWED_IDS = ImmutableList.of(
          6, 10, 11, 12);
  /**
   * After setResetPointId removes these keys, get returns "" for them, and
   * TfliteSplineModel.getModel treats "" as no cached curve and rebuilds it.
   */
  private static final String[] RESET_KEYS = new String[]{ "monotonic-gaussian-model", "constrained-spline-model-tf", "monotonic-gaussian-model-interaction-hash", "swift-spline-offline-model", "tflite-spline-offline-model" };
  private static PrefsStore instance;
  public final SharedPreferences prefs;

  public final FlagDefinition<String> darkerCurveParameters;
  public final FlagDefinition disableSqliteWal;
  public final FlagDefinition backupAllowedList;
  public final FlagDefinition backupDisallowedList;
  public final FlagDefinition<Boolean> hbmFilteringEnabled;
  public final FlagDefinition<Float> hbmFilteringLux;
  public final FlagDefinition<Float> hbmFilteringNits;
  public final FlagDefinition shortTermTimeoutMillis;
  public final FlagDefinition shortTermUpperLuxMultiplier;
  public final FlagDefinition shortTermLowerLuxMultiplier;

  public final FlagDefinition modelId;
  private final FlagDefinition relativeStepSize;
  private final FlagDefinition splineHyperparameters;
  public final FlagDefinition<Boolean> logDomainMovingAvg;
  private final FlagDefinition isActive;
  private final FlagDefinition killSwitch;
  private final FlagDefinition restoreEnabled;
   public final FlagDefinition<Integer> retrainToken;
  public final FlagDefinition<Integer> clearDataToken;

  /**
   * For example, model id 6 gives "pref_total_training_iterations_6"; the 42 only presizes the
   * builder.
   */
  public static String totalTrainingIterationsKey(int modelId) {
    return new StringBuilder(42).append("pref_total_training_iterations_").append(modelId).toString();
  }

  /**
   * Mode 0 opens the preferences file privately to the app. Each flag is registered with the
   * default shown, and that default is returned until the flag source supplies a value.
   */
  private PrefsStore(Context context) {
    this.prefs = context.getSharedPreferences("ZebedeeUserPrefs", 0);
    FlagBuilder flagDefinitionFactory = PhenotypeManager.flagsFor(context.getPackageName());
    this.modelId = flagDefinitionFactory.intFlag("model_id", 6);
    this.logDomainMovingAvg = flagDefinitionFactory.boolFlag("compute_lux_moving_avg_in_log_domain", false);
    this.relativeStepSize = flagDefinitionFactory.doubleFlag("user_adaptation_relative_step_size", 0.2f);
    this.splineHyperparameters = flagDefinitionFactory.stringFlag("constrained_spline_hyperparameters", "");
    this.isActive = flagDefinitionFactory.boolFlag("is_zebedee_active", true);
    this.killSwitch = flagDefinitionFactory.boolFlag("ssb_killswitch", false);
    this.retrainToken = flagDefinitionFactory.intFlag("retrain_token", 0);
    this.clearDataToken = flagDefinitionFactory.intFlag("clear_data_token", 0);
    this.darkerCurveParameters = flagDefinitionFactory.stringFlag("darker_curve_parameters", "");
    this.disableSqliteWal = flagDefinitionFactory.boolFlag("disable_sqlite_wal", true);
    this.backupAllowedList = flagDefinitionFactory.stringFlag("backup_allowed_list", "");
    this.backupDisallowedList = flagDefinitionFactory.stringFlag("backup_disallowed_list", "");
    this.restoreEnabled = flagDefinitionFactory.boolFlag("restore_enabled", false);
    this.hbmFilteringEnabled = flagDefinitionFactory.boolFlag("hbm_filtering_enabled", false);
    this.hbmFilteringLux = flagDefinitionFactory.floatFlag("hbm_filtering_lux",  0.0f);
    this.hbmFilteringNits = flagDefinitionFactory.floatFlag("hbm_filtering_nits",  0.0f);
    this.shortTermTimeoutMillis = flagDefinitionFactory.longFlag("short_term_model_timeout_millis", -1L);
    this.shortTermUpperLuxMultiplier = flagDefinitionFactory.floatFlag("short_term_model_upper_lux_multiplier", -1.0f);
    this.shortTermLowerLuxMultiplier = flagDefinitionFactory.floatFlag("short_term_model_lower_lux_multiplier", -1.0f);
  }

  /**
   * Creates the instance lazily under lock, so concurrent first calls share one object. Only the
   * first caller's context is used; later contexts are ignored.
   */
  public static PrefsStore getInstance(Context context) {
    synchronized (lock) {
      if (instance == null) {
        instance = new PrefsStore(context);
      }
      return instance;
    }
  }

  @Override
  public String get(String key) {
    return prefs.getString(key, "");
  }

  @Override
  public void put(String key, String value) {
    // apply() updates the in-memory preferences at once and writes to disk asynchronously.
    prefs.edit().putString(key, value).apply();
  }

  @Override
  public float getRelativeStepSize() {
    return ((Double) relativeStepSize.get()).floatValue();
  }

  @Override
  public ConfigReader getConfig() throws PhenotypeParseException {
    // The flag is parsed again on each call, so a malformed value reaches the caller as
    // PhenotypeParseException.
    return new ConfigReader((String) splineHyperparameters.get());
  }

  public int getModelId() {
    return (Integer) modelId.get();
  }

  public int getTotalTrainingIterations(int modelId) {
    // Returns -1 when no count has been stored for that model.
    return prefs.getInt(totalTrainingIterationsKey(modelId), -1);
  }

  public String getLastAmbientStatsUploadedDate() {
    return prefs.getString("pref_last_ambient_brightness_stats_uploaded_date", null);
  }

  public boolean isActive() {
    return (Boolean) isActive.get();
  }

  public boolean isKillSwitchOn() {
    return (Boolean) killSwitch.get();
  }

  public boolean isRestoreEnabled() {
    return (Boolean) restoreEnabled.get();
  }

  public long getResetPointId() {
    // Long.MIN_VALUE means no reset point has been stored yet.
    return prefs.getLong("pref_reset_point_id", Long.MIN_VALUE);
  }

  public void setRestoreComplete(boolean restoreComplete) {
    prefs.edit().putBoolean("pref_restore_complete", restoreComplete).apply();
  }

  public void setBackupComplete(boolean backupComplete) {
    prefs.edit().putBoolean("pref_backup_complete", backupComplete).apply();
  }

  /**
   * If the id is Long.MIN_VALUE or equals the stored id, the current retrain token is recorded;
   * any other id records the current clear-data token instead. The id, the model removals and the
   * curve-point removal share one editor and are applied together.
   */
  public void setResetPointId(long resetPointId) {
    SharedPreferences.Editor editor = prefs.edit();
    if (resetPointId == Long.MIN_VALUE || resetPointId == getResetPointId()) {
      editor.putInt("pref_last_retrain_token", (Integer) retrainToken.get());
    } else {
      editor.putInt("pref_last_clear_data_token", (Integer) clearDataToken.get());
    }
    editor.putLong("pref_reset_point_id", resetPointId);
    for (String key : RESET_KEYS) {
      editor.remove(key);
    }
    editor.remove("pref_global_curve_points");
    editor.apply();
  }
}
