/*
 * Reads the app's runtime flags and keeps model state in a private SharedPreferences file, behind
 * one process-wide instance. getInstance creates that instance once, under LOCK. The constructor
 * binds every flag to a default and works out restoreEnabled a single time. Getters unbox the flag
 * values, and several checks combine a flag with device or model conditions. The string accessors
 * implement ModelPreferences, which lets model trainers store their serialized curves here.
 * setResetPointId clears those stored curves so that they are rebuilt.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Accessor for the preferences where the shared preferences is used to store the model state.
 */
public final class Preferences implements ModelPreferences {
  public static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/brightness/preferences/Preferences");

  /**
   * Model ids for which getTrainingIterations falls back to 0 instead of -1 when no count is
   * stored.
   */
  public static final ImmutableList VALID_MODEL_IDS = ImmutableList.of(6, 10, 12);

  /**
   * Guards the lazy creation in getInstance, so concurrent first calls still build only one
   * instance.
   */
  private static final Object LOCK = new Object();
  /**
   * setResetPointId removes these keys. One of them is the key under which
   * TfliteSplineOfflineModel caches its curve, so a reset makes its next buildModel start again
   * from the base curve.
   */
  private static final String[] KNOWN_MODEL_PREF_KEYS = new String[]{
      "monotonic-gaussian-model",
      "constrained-spline-model-tf",
      "monotonic-gaussian-model-interaction-hash",
      "tflite-spline-offline-model"
  };

  private static Preferences instance;
  public final SharedPreferences sharedPreferences;

  public final ConfigFlag modelId;
  public final ConfigFlag computeLuxMovingAvgInLogDomain;
  private final ConfigFlag relativeStepSize;
  public final ConfigFlag constrainedSplineHyperparameters;
  private final ConfigFlag isZebedeeActive;
  private final ConfigFlag killSwitch;
  public final ConfigFlag retrainToken;
  public final ConfigFlag clearDataToken;
  public final ConfigFlag darkerCurveParameters;
  public final ConfigFlag defaultCurveOverride;
  private final ConfigFlag trainPerDisplay;
  public final ConfigFlag disableSqliteWal;
  public final ConfigFlag backupAllowedList;
  public final ConfigFlag backupDisallowedList;
  public final boolean restoreEnabled;

  private final ConfigFlag hbmFilteringEnabled;
  public final ConfigFlag hbmFilteringLux;
  public final ConfigFlag hbmFilteringNits;

  // Flags for the short term model
  public final ConfigFlag shortTermModelTimeoutMillis;
  public final ConfigFlag shortTermModelUpperLuxMultiplier;
  public final ConfigFlag shortTermModelLowerLuxMultiplier;

  // For filtering caused by sensitivity setting.
  private final ConfigFlag rbcSettingChangeFilteringEnabled;

  /**
   * Only the Context of the first call decides the preferences file and the flags. Later calls
   * return the same object whatever context they pass.
   */
  public static Preferences getInstance(Context context) {
    synchronized (LOCK) {
      if (instance == null) {
        instance = new Preferences(context);
      }
      return instance;
    }
  }

  private Preferences(Context context) {
    sharedPreferences =
        context.getSharedPreferences("ZebedeeUserPrefs", Context.MODE_PRIVATE);

    // Initialize flags
    FlagBuilder pf = PhenotypeManager.flagsFor(context.getPackageName());

    // The default id 6 is in VALID_MODEL_IDS. isTrainPerDisplayEnabled, however, accepts only 12.
    modelId = pf.intFlag("model_id", 6);
    computeLuxMovingAvgInLogDomain = pf.boolFlag("compute_lux_moving_avg_in_log_domain", false);
    relativeStepSize = pf.doubleFlag("user_adaptation_relative_step_size", 0.2f);
    constrainedSplineHyperparameters = pf.stringFlag("constrained_spline_hyperparameters", "");
    isZebedeeActive = pf.boolFlag("is_zebedee_active", true);
    killSwitch = pf.boolFlag("ssb_killswitch", false);
    retrainToken = pf.intFlag("retrain_token", 0);
    clearDataToken = pf.intFlag("clear_data_token", 0);
    darkerCurveParameters = pf.stringFlag("darker_curve_parameters", "");
    defaultCurveOverride = pf.stringFlag("default_curve_override", "");
    trainPerDisplay = pf.boolFlag("train_per_display", false);
    disableSqliteWal = pf.boolFlag("disable_sqlite_wal", true);
    backupAllowedList = pf.stringFlag("backup_allowed_list", "");
    backupDisallowedList = pf.stringFlag("backup_disallowed_list", "");

    // Enable restore only on Pixel experience devices with a recent enough Turbo version.
    boolean resolvedEnableRestore = false;
    // restoreEnabled is fixed here once. Any exception from the package lookup leaves it false
    // rather than failing construction.
    if (context.getPackageManager().hasSystemFeature("com.google.android.feature.PIXEL_EXPERIENCE")) {
      try {
        int turboVersion =
            context.getPackageManager().getPackageInfo(context.getPackageName(), 1).versionCode;
        // The comparison is inclusive, so a version code exactly at the threshold enables restore.
        resolvedEnableRestore = turboVersion >= 10233545;
      } catch (Exception ex) {
        LOGGER.atWarning().withCause(ex)
            .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/preferences/Preferences",
                "isRestoreEnabled", 278, "Preferences.java")
            .log("Could not resolve turbo version. Restore disabled.");
      }
    }
    restoreEnabled = resolvedEnableRestore;

    hbmFilteringEnabled = pf.boolFlag("hbm_filtering_enabled", false);
    hbmFilteringLux = pf.floatFlag("hbm_filtering_lux", 0.f);
    hbmFilteringNits = pf.floatFlag("hbm_filtering_nits", 0.f);

    // These three flags default to -1.
    shortTermModelTimeoutMillis = pf.longFlag("short_term_model_timeout_millis", -1);
    shortTermModelUpperLuxMultiplier = pf.floatFlag("short_term_model_upper_lux_multiplier", -1);
    shortTermModelLowerLuxMultiplier = pf.floatFlag("short_term_model_lower_lux_multiplier", -1);

    rbcSettingChangeFilteringEnabled = pf.boolFlag("rbc_setting_change_filtering_enabled", false);

    LOGGER.atFiner()
        .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/preferences/Preferences", "<init>", 255,
            "Preferences.java")
        .log("Restore: %s", resolvedEnableRestore ? "enabled" : "disabled");
  }

  /**
   * For example, model 6 with user "u1" gives "pref_total_training_iterations_6_u1". Model 6 with
   * an empty user gives "pref_total_training_iterations_6". A null userId throws at isEmpty.
   */
  public static String getTrainingIterationsKey(int modelId, String userId) {
    if (userId.isEmpty()) {
      // User ID is empty. Fallback to no personalization.
      return "pref_total_training_iterations_" + modelId;
    }

    return "pref_total_training_iterations_" + modelId + "_" + userId;
  }

  @Override
  public float getRelativeStepSize() {
    // The flag is created with doubleFlag, so its value is unboxed as a Double and then narrowed
    // to float.
    return ((Double) relativeStepSize.getValue()).floatValue();
  }

  @Override
  public String getString(String prefsKey) {
    // A missing key yields "". TfliteSplineOfflineModel.buildModel reads that as "no model stored
    // yet".
    return sharedPreferences.getString(prefsKey, "");
  }

  @Override
  public void putString(String prefsKey, String value) {
    // apply updates the in-memory map at once and writes to disk in the background, without
    // reporting failure.
    sharedPreferences.edit().putString(prefsKey, value).apply();
  }

  /**
   * @return Current trained model Id
   */
  public int getModelId() {
    return (Integer) modelId.getValue();
  }

  /**
   * @return Total training iterations based on userId and modelId. Returns -1 if userId is empty
   *     or modelId is not a valid model ID and nothing is stored yet.
   */
  public int getTrainingIterations(int modelId, String userId) {
    // For example, model 6 with user "u1" and nothing stored returns 0. Model 7, or an empty user,
    // returns -1 until a value is stored under the key.
    return (userId.equals("") || !VALID_MODEL_IDS.contains(modelId))
        ? sharedPreferences.getInt(getTrainingIterationsKey(modelId, userId), -1)
        : sharedPreferences.getInt(getTrainingIterationsKey(modelId, userId), 0);
  }

  /**
   * @return The ResetPoint id stored in shared prefs to detect resets of logs.
   */
  public long getResetPointId() {
    // Long.MIN_VALUE means no reset point has been stored.
    return sharedPreferences.getLong("pref_reset_point_id", Long.MIN_VALUE);
  }

  /**
   * Returns the date of last ambient brightness stats uploaded.
   */
  public String getLastAmbientBrightnessStatsUploadedDate() {
    // Returns null, not "", when nothing has been stored.
    return sharedPreferences.getString("pref_last_ambient_brightness_stats_uploaded_date", null);
  }

  public void setResetPointId(long id) {
    // The id counts as a new reset point only if it is not the sentinel and differs from the
    // stored one. This is read before the edit. For example, stored 5 and id 7 counts as new,
    // while stored 5 and id 5 does not.
    boolean resetPointUpdate = (id != Long.MIN_VALUE) && (id != getResetPointId());

    SharedPreferences.Editor editor = sharedPreferences.edit();
    if (resetPointUpdate) {
      // A real reset-point change records the current clear-data token.
      editor.putInt("pref_last_clear_data_token", (Integer) clearDataToken.getValue());
    } else {
      // The sentinel or an unchanged id records the current retrain token instead.
      editor.putInt("pref_last_retrain_token", (Integer) retrainToken.getValue());
    }
    editor.putLong("pref_reset_point_id", id);

    // The id and token are written, and the model caches cleared, in every case.
    for (String pref : KNOWN_MODEL_PREF_KEYS) {
      editor.remove(pref);
    }
    editor.remove("pref_global_curve_points");
    // One apply commits all of these edits together.
    editor.apply();
  }

  public void setBackupComplete(boolean complete) {
    sharedPreferences.edit().putBoolean("pref_backup_complete", complete).apply();
  }

  public void setRestoreComplete(boolean complete) {
    sharedPreferences.edit().putBoolean("pref_restore_complete", complete).apply();
  }

  /**
   * @return True if manufacturer is Google, {@code hbm_filtering_enabled} is enabled and the HBM
   *     lux and nits thresholds are above 4000 and 350.
   */
  public boolean shouldFilterHbm() {
    // The thresholds are strict. Lux 4000 or nits 350 is not enough. The defaults (false, 0, 0)
    // always give false.
    return Build.MANUFACTURER.equals("Google") && (Boolean) hbmFilteringEnabled.getValue()
        && (Float) hbmFilteringLux.getValue() > 4000 && (Float) hbmFilteringNits.getValue() > 350;
  }

  /**
   * @return Whether we allow model updates on a per-display basis
   */
  public boolean isTrainPerDisplayEnabled() {
    // All three must hold: SDK at least S_V2, the flag on, and model id 12, which is the id
    // TfliteSplineOfflineModel reports.
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2
        && (Boolean) trainPerDisplay.getValue()
        && ((Integer) modelId.getValue()) == 12);
  }

  /**
   * Whether filtering of brightness setting change due to sensitivity setting is enabled.
   */
  public boolean isRbcSettingChangeFilteringEnabled() {
    return (Boolean) rbcSettingChangeFilteringEnabled.getValue();
  }

  public boolean isKillSwitchEnabled() {
    return (Boolean) killSwitch.getValue();
  }

  public boolean isZebedeeActive() {
    return (Boolean) isZebedeeActive.getValue();
  }
}
