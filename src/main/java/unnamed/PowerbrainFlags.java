/*
 * Declares the PowerbrainConfiguration flag set in one static block and maps part of it onto
 * PowerbrainConfig getters. The block builds a single FlagBuilder and registers each key with its
 * type and default. It keeps thirty-two of the results in static final fields. Each of those
 * fields backs exactly one getter, which casts the value to Double, Long, String or Boolean and
 * unboxes it where the return type is primitive. Because the fields are static, every instance of
 * the class reads the same flags. The static block finishes during class initialisation, before
 * any getter can run.
 */
package unnamed;

/**
 * Exposes each Powerbrain flag through the PowerbrainConfig getters. Every getter calls get() on
 * each read and this class keeps no copy, so a changed flag value shows on the next call.
 */
public final class PowerbrainFlags implements PowerbrainConfig {
  /**
   * Long flag, default 40. It is the only field whose key uses the aab_ prefix rather than
   * powerbrain_.
   */
  @Deprecated public static final ConfigFlag aabAnomalyAppBucket;
  @Deprecated public static final ConfigFlag powerbrainAabSettingsOverrideEnabled;
  @Deprecated public static final ConfigFlag powerbrainActivateBatteryPercentage;
  @Deprecated public static final ConfigFlag powerbrainActivationMode;
  /**
   * Double flag with a small fractional default, read only through getActiveMittdThreshold.
   */
  @Deprecated public static final ConfigFlag powerbrainActiveMittdThreshold;
  @Deprecated public static final ConfigFlag powerbrainAppstandbyAlwaysPushStrongUsageTime;
  @Deprecated public static final ConfigFlag powerbrainAppstandbyControllerEnabled;
  @Deprecated public static final ConfigFlag powerbrainAppstandbyStrongUsageMs;
  @Deprecated public static final ConfigFlag powerbrainCpuHintDurationMs;
  @Deprecated public static final ConfigFlag powerbrainCpuHintEnabled;
  @Deprecated public static final ConfigFlag powerbrainCpuHintForSaverEnabled;
  /**
   * String flag, empty by default. Its getter hands back the raw text.
   */
  @Deprecated public static final ConfigFlag powerbrainCpuHintList;
  @Deprecated public static final ConfigFlag powerbrainCpuMaxBatteryPercentage;
  @Deprecated public static final ConfigFlag powerbrainDozeControllerEnabled;
  @Deprecated public static final ConfigFlag powerbrainDozeControllerSetting;
  /**
   * String flag whose default holds colon-joined number pairs separated by commas. No parsing
   * happens in this class.
   */
  @Deprecated public static final ConfigFlag powerbrainDozeInactiveToConditions;
  @Deprecated public static final ConfigFlag powerbrainDozeUpdateBatteryLevelStride;
  @Deprecated public static final ConfigFlag powerbrainEcoModeEnabled;
  @Deprecated public static final ConfigFlag powerbrainEnabled;
  @Deprecated public static final ConfigFlag powerbrainForceCpuThrottleMaxBatteryPercentage;
  @Deprecated public static final ConfigFlag powerbrainLoggingEnabled;
  @Deprecated public static final ConfigFlag powerbrainMaintenanceWindowDurationMs;
  @Deprecated public static final ConfigFlag powerbrainMaintenanceWindowEnabled;
  @Deprecated public static final ConfigFlag powerbrainMaintenanceWindowLoggingEnabled;
  @Deprecated public static final ConfigFlag powerbrainMaintenanceWindowPeriodicityMs;
  @Deprecated public static final ConfigFlag powerbrainMinDesiredBatteryPercentage;
  @Deprecated public static final ConfigFlag powerbrainMultiUserFilterEnabled;
  @Deprecated public static final ConfigFlag powerbrainRecommendationExtraTimeMins;
  /**
   * The two recommendation probability fields are doubles. Their getters cast to Double, so their
   * keys must stay registered with doubleFlag.
   */
  @Deprecated public static final ConfigFlag powerbrainRecommendationMaxPluginProbability;
  @Deprecated public static final ConfigFlag powerbrainRecommendationMin24HourPluginProbability;
  @Deprecated public static final ConfigFlag powerbrainRecommenderType;
  @Deprecated public static final ConfigFlag powerbrainUseDeviceIdleMode;

  @Override
  public final double getActiveMittdThreshold() {
    // Cast to Double and unboxed. The flag is registered with doubleFlag, so a Long value here
    // would fail the cast.
    return (Double) powerbrainActiveMittdThreshold.get();
  }

  @Override
  public final double getRecommendationMaxPluginProbability() {
    return (Double) powerbrainRecommendationMaxPluginProbability.get();
  }

  @Override
  public final double getRecommendationMin24HourPluginProbability() {
    return (Double) powerbrainRecommendationMin24HourPluginProbability.get();
  }

  @Override
  public final long getAnomalyAppBucket() {
    // Reads the aab_ key, unlike the neighbouring getters, which read powerbrain_ keys. Default is
    // 40.
    return (Long) aabAnomalyAppBucket.get();
  }

  @Override
  public final long getActivateBatteryPercentage() {
    // Default is 0. As a long it holds whole percentages only.
    return (Long) powerbrainActivateBatteryPercentage.get();
  }

  @Override
  public final long getActivationMode() {
    // Default is 2, per the static block. No mode values are defined in this class.
    return (Long) powerbrainActivationMode.get();
  }

  @Override
  public final long getAppstandbyStrongUsageMs() {
    // Milliseconds, per the key name. The default of 1800000 is 30 minutes.
    return (Long) powerbrainAppstandbyStrongUsageMs.get();
  }

  @Override
  public final long getCpuHintDurationMs() {
    // The default of 7200000 ms is two hours.
    return (Long) powerbrainCpuHintDurationMs.get();
  }

  @Override
  public final long getCpuMaxBatteryPercentage() {
    // Default is 30. Compare getForceCpuThrottleMaxBatteryPercentage, whose default is 20.
    return (Long) powerbrainCpuMaxBatteryPercentage.get();
  }

  @Override
  public final long getDozeUpdateBatteryLevelStride() {
    // Default stride is 2.
    return (Long) powerbrainDozeUpdateBatteryLevelStride.get();
  }

  @Override
  public final long getForceCpuThrottleMaxBatteryPercentage() {
    // Default is 20, which is lower than the cpu max battery percentage default of 30.
    return (Long) powerbrainForceCpuThrottleMaxBatteryPercentage.get();
  }

  @Override
  public final long getMaintenanceWindowDurationMs() {
    // The default of 60000 ms is one minute, against a periodicity default of 900000 ms (15
    // minutes) from getMaintenanceWindowPeriodicityMs.
    return (Long) powerbrainMaintenanceWindowDurationMs.get();
  }

  @Override
  public final long getMaintenanceWindowPeriodicityMs() {
    // The default of 900000 ms is 15 minutes between windows.
    return (Long) powerbrainMaintenanceWindowPeriodicityMs.get();
  }

  @Override
  public final long getMinDesiredBatteryPercentage() {
    // Default is 0.
    return (Long) powerbrainMinDesiredBatteryPercentage.get();
  }

  @Override
  public final long getRecommendationExtraTimeMins() {
    // Minutes, not milliseconds, unlike the other time getters here. Default is 60.
    return (Long) powerbrainRecommendationExtraTimeMins.get();
  }

  @Override
  public final long getRecommenderType() {
    // Default is 0. The values accepted for the type are not defined in this class.
    return (Long) powerbrainRecommenderType.get();
  }

  @Override
  public final String getCpuHintList() {
    // Returns the raw string. With the empty default, an empty string reaches the caller as is.
    return (String) powerbrainCpuHintList.get();
  }

  @Override
  public final String getDozeControllerSetting() {
    // Raw string, empty by default. It is returned unparsed.
    return (String) powerbrainDozeControllerSetting.get();
  }

  @Override
  public final String getDozeInactiveToConditions() {
    // Returns the raw string unparsed. The default holds four comma-separated colon pairs.
    return (String) powerbrainDozeInactiveToConditions.get();
  }

  @Override
  public final boolean isAppstandbyAlwaysPushStrongUsageTime() {
    // Boolean getters cast to Boolean and unbox, so each key must stay registered with
    // booleanFlag.
    return (Boolean) powerbrainAppstandbyAlwaysPushStrongUsageTime.get();
  }

  @Override
  public final boolean isAppstandbyControllerEnabled() {
    return (Boolean) powerbrainAppstandbyControllerEnabled.get();
  }

  @Override
  public final boolean isCpuHintEnabled() {
    return (Boolean) powerbrainCpuHintEnabled.get();
  }

  @Override
  public final boolean isCpuHintForSaverEnabled() {
    // The only getter-backed boolean here whose default is true.
    return (Boolean) powerbrainCpuHintForSaverEnabled.get();
  }

  @Override
  public final boolean isDozeControllerEnabled() {
    return (Boolean) powerbrainDozeControllerEnabled.get();
  }

  @Override
  public final boolean isEcoModeEnabled() {
    return (Boolean) powerbrainEcoModeEnabled.get();
  }

  @Override
  public final boolean isLoggingEnabled() {
    return (Boolean) powerbrainLoggingEnabled.get();
  }

  @Override
  public final boolean isMaintenanceWindowEnabled() {
    return (Boolean) powerbrainMaintenanceWindowEnabled.get();
  }

  @Override
  public final boolean isMaintenanceWindowLoggingEnabled() {
    return (Boolean) powerbrainMaintenanceWindowLoggingEnabled.get();
  }

  @Override
  public final boolean isMultiUserFilterEnabled() {
    return (Boolean) powerbrainMultiUserFilterEnabled.get();
  }

  @Override
  public final boolean isPowerbrainAabSettingsOverrideEnabled() {
    return (Boolean) powerbrainAabSettingsOverrideEnabled.get();
  }

  @Override
  public final boolean isPowerbrainEnabled() {
    // Default is false.
    return (Boolean) powerbrainEnabled.get();
  }

  @Override
  public final boolean isUseDeviceIdleMode() {
    return (Boolean) powerbrainUseDeviceIdleMode.get();
  }

  static {
    // One builder registers every key in this block, each with its type and default. Every key
    // carries the PowerbrainConfiguration__ prefix.
    FlagBuilder flagBuilder = new FlagBuilder().withDefaults().configure();
    // Default bucket is 40, returned by getAnomalyAppBucket.
    aabAnomalyAppBucket =
        flagBuilder.longFlag("PowerbrainConfiguration__aab_anomaly_app_bucket", 40L);
    flagBuilder.longFlag("PowerbrainConfiguration__aab_anomaly_app_bucket_max_timeout_ms", 1296000000L);
    flagBuilder.longFlag("PowerbrainConfiguration__aab_app_buckets_model_id", 0L);
    flagBuilder.stringFlag("PowerbrainConfiguration__aab_app_usage_models_to_evaluate", "");
    flagBuilder.stringFlag("PowerbrainConfiguration__aab_app_usage_models_to_train", "");
    flagBuilder.longFlag("PowerbrainConfiguration__aab_app_usage_timestamps_cache_capacity", 50000L);
    flagBuilder.booleanFlag("PowerbrainConfiguration__aab_enable_darwinn", false);
    flagBuilder.booleanFlag("PowerbrainConfiguration__aab_enable_dynamic_buckets_limit", false);
    flagBuilder.booleanFlag("PowerbrainConfiguration__aab_enable_overwrite_prediction_buckets", false);
    flagBuilder.stringFlag("PowerbrainConfiguration__aab_force_frequent_bucket_packages", "");
    flagBuilder.stringFlag("PowerbrainConfiguration__aab_force_rare_bucket_packages", "");
    flagBuilder.stringFlag("PowerbrainConfiguration__aab_force_working_set_bucket_packages", "");
    flagBuilder.booleanFlag("PowerbrainConfiguration__aab_is_active_bucket_ignored", false);
    flagBuilder.booleanFlag("PowerbrainConfiguration__aab_is_db_app_usage_cache_enabled", true);
    flagBuilder.booleanFlag("PowerbrainConfiguration__aab_is_extremely_aggressive", false);
    flagBuilder.booleanFlag("PowerbrainConfiguration__aab_is_fairly_aggressive", false);
    flagBuilder.booleanFlag("PowerbrainConfiguration__aab_killswitch", false);
    flagBuilder.longFlag("PowerbrainConfiguration__aab_lastLaunchTime_constraint_ms", 600000L);
    flagBuilder.doubleFlag("PowerbrainConfiguration__aab_lastLaunchTime_constraint_probability", 0.6);
    flagBuilder.longFlag("PowerbrainConfiguration__aab_low_battery_bucket_threshold", 0L);
    flagBuilder.longFlag("PowerbrainConfiguration__aab_max_usage_events_query_interval_millis", 28800000L);
    flagBuilder.longFlag("PowerbrainConfiguration__aab_on_device_training_base_model_id", 12L);
    flagBuilder.longFlag("PowerbrainConfiguration__aab_on_device_training_batch_size", 24L);
    flagBuilder.longFlag(
        "PowerbrainConfiguration__aab_on_device_training_data_retention_period_millis",
        1296000000L);
    flagBuilder.doubleFlag("PowerbrainConfiguration__aab_on_device_training_evaluation_ratio", 0.2);
    flagBuilder.booleanFlag("PowerbrainConfiguration__aab_on_device_training_feature_logging_enabled", false);
    flagBuilder.longFlag("PowerbrainConfiguration__aab_on_device_training_model_version", 1L);
    flagBuilder.longFlag("PowerbrainConfiguration__aab_on_device_training_num_epoch", 8L);
    flagBuilder.longFlag("PowerbrainConfiguration__aab_on_device_training_num_trees_in_random_forest", 20L);
    flagBuilder.longFlag("PowerbrainConfiguration__aab_on_device_training_period_millis", 259200000L);
    flagBuilder.booleanFlag("PowerbrainConfiguration__aab_screen_off_bucket_enabled", false);
    flagBuilder.booleanFlag("PowerbrainConfiguration__inferred_app_buckets_snapshots_logging_enabled", false);
    flagBuilder.booleanFlag("PowerbrainConfiguration__is_enabled_charging_events_count_logging", false);
    // From here on, every registration that feeds a getter is stored in its static final field.
    // Each field must be assigned exactly once in this block to satisfy final.
    powerbrainAabSettingsOverrideEnabled =
        flagBuilder.booleanFlag("PowerbrainConfiguration__powerbrain_aab_settings_override_enabled", false);
    powerbrainActivateBatteryPercentage =
        flagBuilder.longFlag("PowerbrainConfiguration__powerbrain_activate_battery_percentage", 0L);
    powerbrainActivationMode =
        flagBuilder.longFlag("PowerbrainConfiguration__powerbrain_activation_mode", 2L);
    // The default of 0.00147569 must stay a double literal to match the Double cast in
    // getActiveMittdThreshold.
    powerbrainActiveMittdThreshold =
        flagBuilder.doubleFlag("PowerbrainConfiguration__powerbrain_active_mittd_threshold", 0.00147569);
    powerbrainAppstandbyAlwaysPushStrongUsageTime =
        flagBuilder.booleanFlag(
            "PowerbrainConfiguration__powerbrain_appstandby_always_push_strong_usage_time", false);
    powerbrainAppstandbyControllerEnabled =
        flagBuilder.booleanFlag("PowerbrainConfiguration__powerbrain_appstandby_controller_enabled", false);
    powerbrainAppstandbyStrongUsageMs =
        flagBuilder.longFlag("PowerbrainConfiguration__powerbrain_appstandby_strong_usage_ms", 1800000L);
    powerbrainCpuHintDurationMs =
        flagBuilder.longFlag("PowerbrainConfiguration__powerbrain_cpu_hint_duration_ms", 7200000L);
    powerbrainCpuHintEnabled =
        flagBuilder.booleanFlag("PowerbrainConfiguration__powerbrain_cpu_hint_enabled", false);
    // Default is true, so the saver hint is on unless overridden.
    powerbrainCpuHintForSaverEnabled =
        flagBuilder.booleanFlag("PowerbrainConfiguration__powerbrain_cpu_hint_for_saver_enabled", true);
    powerbrainCpuHintList =
        flagBuilder.stringFlag("PowerbrainConfiguration__powerbrain_cpu_hint_list", "");
    powerbrainCpuMaxBatteryPercentage =
        flagBuilder.longFlag("PowerbrainConfiguration__powerbrain_cpu_max_battery_percentage", 30L);
    powerbrainDozeControllerEnabled =
        flagBuilder.booleanFlag("PowerbrainConfiguration__powerbrain_doze_controller_enabled", false);
    powerbrainDozeControllerSetting =
        flagBuilder.stringFlag("PowerbrainConfiguration__powerbrain_doze_controller_setting", "");
    powerbrainDozeInactiveToConditions =
        flagBuilder.stringFlag(
            "PowerbrainConfiguration__powerbrain_doze_inactive_to_conditions",
            "70:600,50:300,30:120,0:120");
    powerbrainDozeUpdateBatteryLevelStride =
        flagBuilder.longFlag("PowerbrainConfiguration__powerbrain_doze_update_battery_level_stride", 2L);
    powerbrainEcoModeEnabled =
        flagBuilder.booleanFlag("PowerbrainConfiguration__powerbrain_eco_mode_enabled", false);
    powerbrainEnabled = flagBuilder.booleanFlag("PowerbrainConfiguration__powerbrain_enabled", false);
    powerbrainForceCpuThrottleMaxBatteryPercentage =
        flagBuilder.longFlag(
            "PowerbrainConfiguration__powerbrain_force_cpu_throttle_max_battery_percentage", 20L);
    powerbrainLoggingEnabled =
        flagBuilder.booleanFlag("PowerbrainConfiguration__powerbrain_logging_enabled", false);
    powerbrainMaintenanceWindowDurationMs =
        flagBuilder.longFlag("PowerbrainConfiguration__powerbrain_maintenance_window_duration_ms", 60000L);
    powerbrainMaintenanceWindowEnabled =
        flagBuilder.booleanFlag("PowerbrainConfiguration__powerbrain_maintenance_window_enabled", false);
    powerbrainMaintenanceWindowLoggingEnabled =
        flagBuilder.booleanFlag(
            "PowerbrainConfiguration__powerbrain_maintenance_window_logging_enabled", false);
    powerbrainMaintenanceWindowPeriodicityMs =
        flagBuilder.longFlag(
            "PowerbrainConfiguration__powerbrain_maintenance_window_periodicity_ms", 900000L);
    powerbrainMinDesiredBatteryPercentage =
        flagBuilder.longFlag("PowerbrainConfiguration__powerbrain_min_desired_battery_percentage", 0L);
    powerbrainMultiUserFilterEnabled =
        flagBuilder.booleanFlag("PowerbrainConfiguration__powerbrain_multi_user_filter_enabled", false);
    powerbrainRecommendationExtraTimeMins =
        flagBuilder.longFlag("PowerbrainConfiguration__powerbrain_recommendation_extra_time_mins", 60L);
    // The probability defaults, 0.6 here and 0.5 below, are doubles that match the Double casts in
    // the two recommendation getters.
    powerbrainRecommendationMaxPluginProbability =
        flagBuilder.doubleFlag(
            "PowerbrainConfiguration__powerbrain_recommendation_max_plugin_probability", 0.6);
    powerbrainRecommendationMin24HourPluginProbability =
        flagBuilder.doubleFlag(
            "PowerbrainConfiguration__powerbrain_recommendation_min_24_hour_plugin_probability", 0.5);
    powerbrainRecommenderType =
        flagBuilder.longFlag("PowerbrainConfiguration__powerbrain_recommender_type", 0L);
    // The last field assigned. After this block completes, every getter can read a registered
    // flag.
    powerbrainUseDeviceIdleMode =
        flagBuilder.booleanFlag("PowerbrainConfiguration__powerbrain_use_device_idle_mode", false);
  }
}
