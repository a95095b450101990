package unnamed;

/**
 * Each setting comes from a static ConfigFlag that is registered once, when this class is
 * initialized. Instances hold no state of their own, so any number of them return the same values.
 */
public final class BatteryEstimatesConfigImpl implements BatteryEstimatesSettings {

  /**
   * Every field below is static final, so the static block must assign each one exactly once.
   * Dropping or repeating an assignment fails to compile.
   */
  @Deprecated
  public static final ConfigFlag averageLifeWindowMillis;
  @Deprecated
  public static final ConfigFlag batteryEventArchiveLengthMillis;
  @Deprecated
  public static final ConfigFlag batteryEventRetentionMillis;
  @Deprecated
  public static final ConfigFlag bucketDurationMillis;
  @Deprecated
  public static final ConfigFlag databaseCleanupPeriodMillis;
  @Deprecated
  public static final ConfigFlag dischargeTimeMinimum;
  @Deprecated
  public static final ConfigFlag earlyWarningDisableThreshold;
  @Deprecated
  public static final ConfigFlag earlyWarningMinPluginConfidence;
  @Deprecated
  public static final ConfigFlag earlyWarningMinPluginConfidenceWindowDurationMillis;
  @Deprecated
  public static final ConfigFlag loggingPermissionsUpdatePeriodMillis;
  @Deprecated
  public static final ConfigFlag mddGroupLoaderTimeoutMillis;
  @Deprecated
  public static final ConfigFlag mddWorkerDeferStartTimeMs;
  @Deprecated
  public static final ConfigFlag personalizeModelTrainingMinimumIntervalMillis;
  @Deprecated
  public static final ConfigFlag remainingTimeDropInStoreDataRetentionTimeMillis;
  @Deprecated
  public static final ConfigFlag routineBatterySaverModeForceEventualTriggerLevel;
  @Deprecated
  public static final ConfigFlag routineBatterySaverModeForceEventualTriggerNoChargingLevel;
  @Deprecated
  public static final ConfigFlag routineBatterySaverModeMaxDischargeTimeMillis;
  @Deprecated
  public static final ConfigFlag turboBatteryRemainingTimeInferenceModelConfig;
  @Deprecated
  public static final ConfigFlag federatedLearningPersonalizeEvalPopulationName;
  @Deprecated
  public static final ConfigFlag allBatteryLevelLoggingEnabled;
  @Deprecated
  public static final ConfigFlag darwinnEnabled;
  @Deprecated
  public static final ConfigFlag darwinnLocalFileEnabled;
  @Deprecated
  public static final ConfigFlag darwinnWakelockEnabled;
  @Deprecated
  public static final ConfigFlag estimatedTimeRemainingProviderEnabled;
  @Deprecated
  public static final ConfigFlag featuresProviderEnabled;
  @Deprecated
  public static final ConfigFlag gaiaTaggingEnabled;
  @Deprecated
  public static final ConfigFlag broadcastMechanismEnabled;
  @Deprecated
  public static final ConfigFlag personalizeModelContinueTrainingEnabled;
  @Deprecated
  public static final ConfigFlag personalizeModelEnabled;
  @Deprecated
  public static final ConfigFlag personalizeModelEvalEnabled;
  @Deprecated
  public static final ConfigFlag remainingTimeModelMddEnabled;
  @Deprecated
  public static final ConfigFlag routineBatterySaverModeAvailable;
  @Deprecated
  public static final ConfigFlag routineBatterySaverModeForceEventualTriggerEnabled;
  @Deprecated
  public static final ConfigFlag routineBatterySaverModeLoggingEnabled;
  @Deprecated
  public static final ConfigFlag setBatteryDischargePredictionEnabled;
  @Deprecated
  public static final ConfigFlag unifiedRemainingTimeModelEnabled;
  @Deprecated
  public static final ConfigFlag useDynamicPowerbrainManager;

  // Flags whose result is not stored are still registered with the factory.
  static {
    // One factory registers every flag of this class in this order. The second argument of each
    // call is that flag's default.
    FlagFactory localFlagFactory = (new FlagFactory())
        .withDefaults()
        .build();

    allBatteryLevelLoggingEnabled = localFlagFactory
        .booleanFlag("NudgesBatteryEstimates__all_battery_level_logging_enabled", false);
    localFlagFactory.booleanFlag("NudgesBatteryEstimates__all_request_logging_enabled", false);
    // 604800000 ms = 7 days (7 × 86400000).
    averageLifeWindowMillis = localFlagFactory
        .longFlag("NudgesBatteryEstimates__average_life_window", 604800000L);
    // 2592000000 ms = 30 days. The literal exceeds int range, so it needs the L suffix.
    batteryEventArchiveLengthMillis = localFlagFactory
        .longFlag("NudgesBatteryEstimates__battery_event_archive_length_millis", 2592000000L);
    // Also 30 days, the same as the archive length default above.
    batteryEventRetentionMillis = localFlagFactory
        .longFlag("NudgesBatteryEstimates__battery_event_retention_millis", 2592000000L);
    localFlagFactory.booleanFlag("NudgesBatteryEstimates__battery_level_collection_enabled", false);
    // 1800000 ms = 30 minutes, so at the default one day spans 48 buckets.
    bucketDurationMillis = localFlagFactory.longFlag("NudgesBatteryEstimates__bucket_duration_millis", 1800000L);
    darwinnEnabled = localFlagFactory.booleanFlag("NudgesBatteryEstimates__darwinn_enabled", false);
    darwinnLocalFileEnabled = localFlagFactory.booleanFlag("NudgesBatteryEstimates__darwinn_local_file_enabled", false);
    darwinnWakelockEnabled = localFlagFactory.booleanFlag("NudgesBatteryEstimates__darwinn_wakelock_enabled", false);
    // 259200000 ms = 3 days.
    databaseCleanupPeriodMillis = localFlagFactory.longFlag("NudgesBatteryEstimates__database_cleanup_period_millis", 259200000L);
    dischargeTimeMinimum = localFlagFactory.longFlag("NudgesBatteryEstimates__discharge_time_minimum", 72000000L);
    // 3600000 ms = 1 hour. This flag is registered but not stored in any field.
    localFlagFactory.longFlag("NudgesBatteryEstimates__early_warning_buffer_duration_millis", 3600000L);

    earlyWarningDisableThreshold = localFlagFactory
        .longFlag("NudgesBatteryEstimates__early_warning_disable_threshold", 80L);
    localFlagFactory.booleanFlag("NudgesBatteryEstimates__early_warning_enabled", false);
    localFlagFactory.doubleFlag("NudgesBatteryEstimates__early_warning_max_plugin_probability", 0.2d);
    // 43200000 ms = 12 hours.
    localFlagFactory.longFlag("NudgesBatteryEstimates__early_warning_max_time_to_discharge_millis", 43200000L);
    localFlagFactory.longFlag("NudgesBatteryEstimates__early_warning_min_battery_level", 30L);
    earlyWarningMinPluginConfidence = localFlagFactory.doubleFlag("NudgesBatteryEstimates__early_warning_min_plugin_confidence_to_enable_feature", 0.4d);
    // 86400000 ms = 24 hours.
    earlyWarningMinPluginConfidenceWindowDurationMillis = localFlagFactory.longFlag("NudgesBatteryEstimates__early_warning_min_plugin_confidence_window_duration_millis", 86400000L);
    // 43200000 ms = 12 hours.
    localFlagFactory.longFlag("NudgesBatteryEstimates__early_warning_min_time_between_notifications_millis", 43200000L);
    // 12600000 ms = 3.5 hours, below the 12-hour default of the max-time-to-discharge flag above.
    localFlagFactory.longFlag("NudgesBatteryEstimates__early_warning_min_time_to_discharge_millis", 12600000L);
    localFlagFactory.booleanFlag("NudgesBatteryEstimates__early_warning_show_battery_saver_button", false);
    localFlagFactory.booleanFlag("NudgesBatteryEstimates__early_warning_show_feedback_button", false);
    localFlagFactory.booleanFlag("NudgesBatteryEstimates__early_warning_suppressed", false);
    localFlagFactory.longFlag("NudgesBatteryEstimates__estimate_drain_offset", 0L);

    estimatedTimeRemainingProviderEnabled = localFlagFactory
        .booleanFlag("NudgesBatteryEstimates__estimated_time_remaining_provider_enabled", false);
    featuresProviderEnabled = localFlagFactory
        .booleanFlag("NudgesBatteryEstimates__features_provider_enabled", false);
    federatedLearningPersonalizeEvalPopulationName = localFlagFactory
        .stringFlag("NudgesBatteryEstimates__federated_learning_personalize_eval_population_name", "");
    localFlagFactory.stringFlag("NudgesBatteryEstimates__federated_learning_training_population_name", "");
    // Defaults to true. Apart from personalize_model_continue_training_enabled, every other
    // boolean flag here starts false.
    gaiaTaggingEnabled = localFlagFactory.booleanFlag("NudgesBatteryEstimates__gaia_tagging_enabled", true);
    // 900000 ms = 15 minutes.
    localFlagFactory.longFlag("NudgesBatteryEstimates__less_than_threshold_level_millis", 900000L);
    loggingPermissionsUpdatePeriodMillis = localFlagFactory.longFlag("NudgesBatteryEstimates__logging_permissions_update_period_millis", 86400000L);
    // 10000 ms = 10 seconds.
    mddGroupLoaderTimeoutMillis = localFlagFactory.longFlag("NudgesBatteryEstimates__mdd_group_loader_timeout_millis", 10000L);
    // The key ends in _ms rather than _millis. 3600000 ms = 1 hour.
    mddWorkerDeferStartTimeMs = localFlagFactory.longFlag("NudgesBatteryEstimates__mdd_worker_defer_start_time_ms", 3600000L);
    // The key carries a "p_" part that the field and getter names leave out.
    broadcastMechanismEnabled = localFlagFactory.booleanFlag("NudgesBatteryEstimates__p_broadcast_mechanism_enabled", false);
    localFlagFactory.booleanFlag("NudgesBatteryEstimates__p_force_legacy_logging", false);
    personalizeModelContinueTrainingEnabled = localFlagFactory
        .booleanFlag("NudgesBatteryEstimates__personalize_model_continue_training_enabled", true);
    personalizeModelEnabled = localFlagFactory
        .booleanFlag("NudgesBatteryEstimates__personalize_model_enabled", false);
    personalizeModelEvalEnabled = localFlagFactory
        .booleanFlag("NudgesBatteryEstimates__personalize_model_eval_enabled", false);
    // 86400000 ms = 24 hours.
    personalizeModelTrainingMinimumIntervalMillis = localFlagFactory
        .longFlag("NudgesBatteryEstimates__personalize_model_training_minimum_interval_millis", 86400000L);
    // 1296000000 ms = 15 days, half the 30-day battery event retention default.
    remainingTimeDropInStoreDataRetentionTimeMillis = localFlagFactory
        .longFlag("NudgesBatteryEstimates__remaining_time_drop_in_store_data_retention_time_millis", 1296000000L);
    remainingTimeModelMddEnabled = localFlagFactory
        .booleanFlag("NudgesBatteryEstimates__remaining_time_model_mdd_enabled", false);
    routineBatterySaverModeAvailable = localFlagFactory
        .booleanFlag("NudgesBatteryEstimates__routine_battery_saver_mode_available", false);
    routineBatterySaverModeForceEventualTriggerEnabled = localFlagFactory
        .booleanFlag("NudgesBatteryEstimates__routine_battery_saver_mode_force_eventual_trigger_enabled", false);
    routineBatterySaverModeForceEventualTriggerLevel = localFlagFactory
        .longFlag("NudgesBatteryEstimates__routine_battery_saver_mode_force_eventual_trigger_level", 5L);
    routineBatterySaverModeForceEventualTriggerNoChargingLevel = localFlagFactory
        .longFlag("NudgesBatteryEstimates__routine_battery_saver_mode_force_eventual_trigger_no_charging_level", 10L);
    routineBatterySaverModeLoggingEnabled = localFlagFactory
        .booleanFlag("NudgesBatteryEstimates__routine_battery_saver_mode_logging_enabled", false);
    // 43200000 ms = 12 hours.
    routineBatterySaverModeMaxDischargeTimeMillis = localFlagFactory
        .longFlag("NudgesBatteryEstimates__routine_battery_saver_mode_max_discharge_time_millis", 43200000L);
    setBatteryDischargePredictionEnabled = localFlagFactory
        .booleanFlag("NudgesBatteryEstimates__set_battery_discharge_prediction", false);
    // 420000 ms = 7 minutes.
    localFlagFactory.longFlag("NudgesBatteryEstimates__shutdown_imminent_threshold_millis", 420000L);
    // Unlike the other flags, this value passes through a ListConverter. The getter casts its
    // result to InferenceModelConfig, and a converter yielding any other type makes that cast
    // throw ClassCastException.
    turboBatteryRemainingTimeInferenceModelConfig = localFlagFactory
        .parsedFlag("NudgesBatteryEstimates__turbo_battery_remaining_time_inference_model_config",
            new ListConverter(12), "");
    unifiedRemainingTimeModelEnabled = localFlagFactory
        .booleanFlag("NudgesBatteryEstimates__unified_remaining_time_model_enabled", false);
    useDynamicPowerbrainManager = localFlagFactory
        .booleanFlag("NudgesBatteryEstimates__use_dynamic_powerbrain_manager", false);
  }

  /**
   * Each getter casts and unboxes get(). A flag yielding null throws NullPointerException, and one
   * yielding another type throws ClassCastException.
   */
  @Override
  public final boolean isBroadcastMechanismEnabled() {
    return (Boolean) broadcastMechanismEnabled.get();
  }

  @Override
  public final boolean isPersonalizeModelContinueTrainingEnabled() {
    return (Boolean) personalizeModelContinueTrainingEnabled.get();
  }

  @Override
  public final boolean isPersonalizeModelEnabled() {
    return (Boolean) personalizeModelEnabled.get();
  }

  @Override
  public final boolean isPersonalizeModelEvalEnabled() {
    return (Boolean) personalizeModelEvalEnabled.get();
  }

  @Override
  public final boolean isRemainingTimeModelMddEnabled() {
    return (Boolean) remainingTimeModelMddEnabled.get();
  }

  @Override
  public final boolean isRoutineBatterySaverModeAvailable() {
    return (Boolean) routineBatterySaverModeAvailable.get();
  }

  @Override
  public final boolean isRoutineBatterySaverModeForceEventualTriggerEnabled() {
    return (Boolean) routineBatterySaverModeForceEventualTriggerEnabled.get();
  }

  @Override
  public final boolean isRoutineBatterySaverModeLoggingEnabled() {
    return (Boolean) routineBatterySaverModeLoggingEnabled.get();
  }

  @Override
  public final boolean isSetBatteryDischargePredictionEnabled() {
    return (Boolean) setBatteryDischargePredictionEnabled.get();
  }

  @Override
  public final boolean isUnifiedRemainingTimeModelEnabled() {
    return (Boolean) unifiedRemainingTimeModelEnabled.get();
  }

  @Override
  public final boolean isUseDynamicPowerbrainManager() {
    return (Boolean) useDynamicPowerbrainManager.get();
  }

  /**
   * Unboxing to double follows the same null and type rules as the boolean getters.
   */
  @Override
  public final double getEarlyWarningMinPluginConfidence() {
    return (Double) earlyWarningMinPluginConfidence.get();
  }

  /**
   * With the default, this returns 604800000.
   */
  @Override
  public final long getAverageLifeWindowMillis() {
    return (Long) averageLifeWindowMillis.get();
  }

  @Override
  public final long getBatteryEventArchiveLengthMillis() {
    return (Long) batteryEventArchiveLengthMillis.get();
  }

  @Override
  public final long getBatteryEventRetentionMillis() {
    return (Long) batteryEventRetentionMillis.get();
  }

  @Override
  public final long getBucketDurationMillis() {
    return (Long) bucketDurationMillis.get();
  }

  @Override
  public final long getDatabaseCleanupPeriodMillis() {
    return (Long) databaseCleanupPeriodMillis.get();
  }

  @Override
  public final long getDischargeTimeMinimum() {
    return (Long) dischargeTimeMinimum.get();
  }

  @Override
  public final long getEarlyWarningDisableThreshold() {
    return (Long) earlyWarningDisableThreshold.get();
  }

  @Override
  public final long getEarlyWarningMinPluginConfidenceWindowDurationMillis() {
    return (Long) earlyWarningMinPluginConfidenceWindowDurationMillis.get();
  }

  @Override
  public final long getLoggingPermissionsUpdatePeriodMillis() {
    return (Long) loggingPermissionsUpdatePeriodMillis.get();
  }

  @Override
  public final long getMddGroupLoaderTimeoutMillis() {
    return (Long) mddGroupLoaderTimeoutMillis.get();
  }

  @Override
  public final long getMddWorkerDeferStartTimeMs() {
    return (Long) mddWorkerDeferStartTimeMs.get();
  }

  @Override
  public final long getPersonalizeModelTrainingMinimumIntervalMillis() {
    return (Long) personalizeModelTrainingMinimumIntervalMillis.get();
  }

  @Override
  public final long getRemainingTimeDropInStoreDataRetentionTimeMillis() {
    return (Long) remainingTimeDropInStoreDataRetentionTimeMillis.get();
  }

  @Override
  public final long getRoutineBatterySaverModeForceEventualTriggerLevel() {
    return (Long) routineBatterySaverModeForceEventualTriggerLevel.get();
  }

  @Override
  public final long getRoutineBatterySaverModeForceEventualTriggerNoChargingLevel() {
    return (Long) routineBatterySaverModeForceEventualTriggerNoChargingLevel.get();
  }

  @Override
  public final long getRoutineBatterySaverModeMaxDischargeTimeMillis() {
    return (Long) routineBatterySaverModeMaxDischargeTimeMillis.get();
  }

  @Override
  public final Object getTurboBatteryRemainingTimeInferenceModelConfig() {
    return turboBatteryRemainingTimeInferenceModelConfig.get();
  }

  /**
   * Returns a String as is, with no unboxing, so a null flag value reaches the caller unchanged.
   */
  @Override
  public final String getFederatedLearningPersonalizeEvalPopulationName() {
    return (String) federatedLearningPersonalizeEvalPopulationName.get();
  }

  @Override
  public final boolean isAllBatteryLevelLoggingEnabled() {
    return (Boolean) allBatteryLevelLoggingEnabled.get();
  }

  @Override
  public final boolean isDarwinnEnabled() {
    return (Boolean) darwinnEnabled.get();
  }

  @Override
  public final boolean isDarwinnLocalFileEnabled() {
    return (Boolean) darwinnLocalFileEnabled.get();
  }

  @Override
  public final boolean isDarwinnWakelockEnabled() {
    return (Boolean) darwinnWakelockEnabled.get();
  }

  @Override
  public final boolean isEstimatedTimeRemainingProviderEnabled() {
    return (Boolean) estimatedTimeRemainingProviderEnabled.get();
  }

  @Override
  public final boolean isFeaturesProviderEnabled() {
    return (Boolean) featuresProviderEnabled.get();
  }

  @Override
  public final boolean isGaiaTaggingEnabled() {
    return (Boolean) gaiaTaggingEnabled.get();
  }
}
