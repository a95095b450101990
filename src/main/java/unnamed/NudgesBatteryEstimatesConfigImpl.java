/*
 * Supplies the NudgesBatteryEstimates settings. A single static initializer builds a flag factory
 * and registers booleans, longs, doubles, strings and proto flags under keys prefixed
 * "NudgesBatteryEstimates__", each with a default. Handles that have getters are kept in static
 * fields. Each getter casts or unboxes its handle's value, so a null or wrongly typed value fails
 * in the getter, not at registration. There is no instance state, and every instance reads the
 * same handles.
 */
package unnamed;

public final class NudgesBatteryEstimatesConfigImpl implements NudgesBatteryEstimatesConfig {
    /**
     * Each handle below is assigned exactly once, in the static block. A handle's key can differ
     * from its field name, so look up the key string to see what it reads.
     */
    private static final FlagHandle allBatteryLevelLoggingEnabled;
    private static final FlagHandle averageLifeWindow;
    private static final FlagHandle batteryEventArchiveLength;
    private static final FlagHandle batteryEventRetention;
    private static final FlagHandle bucketDuration;
    private static final FlagHandle darwinnEnabled;
    private static final FlagHandle darwinnLocalFileEnabled;
    private static final FlagHandle darwinnWakelockEnabled;
    private static final FlagHandle databaseCleanupPeriod;
    private static final FlagHandle dischargeTimeMinimum;
    private static final FlagHandle earlyWarningDisableThreshold;
    private static final FlagHandle earlyWarningMinPluginConfidence;
    private static final FlagHandle earlyWarningMinPluginConfidenceWindow;
    private static final FlagHandle estimatedTimeRemainingProviderEnabled;
    private static final FlagHandle featuresProviderEnabled;
    private static final FlagHandle federatedLearningPersonalizeEvalPopulationName;
    private static final FlagHandle gaiaTaggingEnabled;
    private static final FlagHandle loggingPermissionsUpdatePeriod;
    private static final FlagHandle mddGroupLoaderTimeout;
    private static final FlagHandle mddWorkerDeferStartTime;
    private static final FlagHandle pBroadcastMechanismEnabled;
    private static final FlagHandle personalizeModelContinueTrainingEnabled;
    private static final FlagHandle personalizeModelEnabled;
    private static final FlagHandle personalizeModelEvalEnabled;
    private static final FlagHandle personalizeModelTrainingMinimumInterval;
    private static final FlagHandle remainingTimeDropInStoreDataRetentionTime;
    private static final FlagHandle remainingTimeModelMddEnabled;
    private static final FlagHandle routineBatterySaverModeAvailable;
    private static final FlagHandle routineBatterySaverModeForceEventualTriggerEnabled;
    private static final FlagHandle routineBatterySaverModeForceEventualTriggerLevel;
    private static final FlagHandle routineBatterySaverModeForceEventualTriggerNoChargingLevel;
    private static final FlagHandle routineBatterySaverModeLoggingEnabled;
    private static final FlagHandle routineBatterySaverModeMaxDischargeTimeMillis;
    private static final FlagHandle setBatteryDischargePrediction;
    private static final FlagHandle turboBatteryRemainingTimeInferenceModelConfig;
    private static final FlagHandle unifiedRemainingTimeModelEnabled;
    private static final FlagHandle useDynamicPowerbrainManager;

    static {
        // Runs once, when the class is initialized; the factory is a local variable, and only the
        // handles stored in static fields are read later.
        FlagFactory factory = new FlagFactory("phenotypeFlags", null, "", "", false, false, false).allowOverrides().build();
        allBatteryLevelLoggingEnabled = factory.booleanFlag("NudgesBatteryEstimates__all_battery_level_logging_enabled", false);
        factory.booleanFlag("NudgesBatteryEstimates__all_request_logging_enabled", false);
        // The key has no unit suffix; 604800000 fits in an int, so it needs no L suffix, unlike
        // the defaults on the next two lines.
        averageLifeWindow = factory.longFlag("NudgesBatteryEstimates__average_life_window", 604800000);
        // 2592000000 is larger than Integer.MAX_VALUE (2147483647), so the literal must carry L to
        // compile; read as milliseconds it is 30 days, the same default as the retention flag on
        // the next line.
        batteryEventArchiveLength = factory.longFlag("NudgesBatteryEstimates__battery_event_archive_length_millis", 2592000000L);
        batteryEventRetention = factory.longFlag("NudgesBatteryEstimates__battery_event_retention_millis", 2592000000L);
        factory.booleanFlag("NudgesBatteryEstimates__battery_level_collection_enabled", false);
        // Default 1800000 ms, which is 30 minutes.
        bucketDuration = factory.longFlag("NudgesBatteryEstimates__bucket_duration_millis", 1800000);
        // The three darwinn flags all default to false and are read by separate getters; nothing
        // here makes the local-file or wakelock flag depend on this one.
        darwinnEnabled = factory.booleanFlag("NudgesBatteryEstimates__darwinn_enabled", false);
        darwinnLocalFileEnabled = factory.booleanFlag("NudgesBatteryEstimates__darwinn_local_file_enabled", false);
        darwinnWakelockEnabled = factory.booleanFlag("NudgesBatteryEstimates__darwinn_wakelock_enabled", false);
        // Default 259200000 ms, which is 3 days.
        databaseCleanupPeriod = factory.longFlag("NudgesBatteryEstimates__database_cleanup_period_millis", 259200000);
        // The key has no unit suffix; getDischargeTimeMinimum returns this default as a bare long.
        dischargeTimeMinimum = factory.longFlag("NudgesBatteryEstimates__discharge_time_minimum", 72000000);
        factory.longFlag("NudgesBatteryEstimates__early_warning_buffer_duration_millis", 3600000);
        // The key has no unit; getEarlyWarningDisableThreshold returns 80 as a long, with no range
        // check.
        earlyWarningDisableThreshold = factory.longFlag("NudgesBatteryEstimates__early_warning_disable_threshold", 80);
        factory.booleanFlag("NudgesBatteryEstimates__early_warning_enabled", false);
        factory.doubleFlag("NudgesBatteryEstimates__early_warning_max_plugin_probability", 0.2d);
        factory.longFlag("NudgesBatteryEstimates__early_warning_max_time_to_discharge_millis", 43200000);
        factory.longFlag("NudgesBatteryEstimates__early_warning_min_battery_level", 30);
        // A double defaulting to 0.4. The window on the next line, 86400000 ms or 24 hours, is a
        // separate flag with its own getter.
        earlyWarningMinPluginConfidence = factory.doubleFlag("NudgesBatteryEstimates__early_warning_min_plugin_confidence_to_enable_feature", 0.4d);
        earlyWarningMinPluginConfidenceWindow = factory.longFlag("NudgesBatteryEstimates__early_warning_min_plugin_confidence_window_duration_millis", 86400000);
        factory.longFlag("NudgesBatteryEstimates__early_warning_min_time_between_notifications_millis", 43200000);
        factory.longFlag("NudgesBatteryEstimates__early_warning_min_time_to_discharge_millis", 12600000);
        factory.booleanFlag("NudgesBatteryEstimates__early_warning_show_battery_saver_button", false);
        factory.booleanFlag("NudgesBatteryEstimates__early_warning_show_feedback_button", false);
        factory.booleanFlag("NudgesBatteryEstimates__early_warning_suppressed", false);
        factory.longFlag("NudgesBatteryEstimates__estimate_drain_offset", 0L);
        estimatedTimeRemainingProviderEnabled = factory.booleanFlag("NudgesBatteryEstimates__estimated_time_remaining_provider_enabled", false);
        featuresProviderEnabled = factory.booleanFlag("NudgesBatteryEstimates__features_provider_enabled", false);
        // Defaults to an empty string; getPersonalizeEvalPopulationName casts whatever the handle
        // yields to String.
        federatedLearningPersonalizeEvalPopulationName = factory.stringFlag("NudgesBatteryEstimates__federated_learning_personalize_eval_population_name", "");
        factory.stringFlag("NudgesBatteryEstimates__federated_learning_training_population_name", "");
        // One of the few flags in this class that default to true.
        gaiaTaggingEnabled = factory.booleanFlag("NudgesBatteryEstimates__gaia_tagging_enabled", true);
        factory.longFlag("NudgesBatteryEstimates__less_than_threshold_level_millis", 900000);
        // Default 86400000 ms, which is 24 hours.
        loggingPermissionsUpdatePeriod = factory.longFlag("NudgesBatteryEstimates__logging_permissions_update_period_millis", 86400000);
        // Default timeout 10000 ms, which is 10 seconds.
        mddGroupLoaderTimeout = factory.longFlag("NudgesBatteryEstimates__mdd_group_loader_timeout_millis", 10000);
        // Default 3600000 ms, which is one hour; the flag-transmitter worker defer flag defaults
        // to 600000 ms instead.
        mddWorkerDeferStartTime = factory.longFlag("NudgesBatteryEstimates__mdd_worker_defer_start_time_ms", 3600000);
        pBroadcastMechanismEnabled = factory.booleanFlag("NudgesBatteryEstimates__p_broadcast_mechanism_enabled", false);
        factory.booleanFlag("NudgesBatteryEstimates__p_force_legacy_logging", false);
        // Continue-training defaults to true, while personalize_model_enabled on the next line
        // defaults to false; the two are separate flags with separate getters.
        personalizeModelContinueTrainingEnabled = factory.booleanFlag("NudgesBatteryEstimates__personalize_model_continue_training_enabled", true);
        personalizeModelEnabled = factory.booleanFlag("NudgesBatteryEstimates__personalize_model_enabled", false);
        personalizeModelEvalEnabled = factory.booleanFlag("NudgesBatteryEstimates__personalize_model_eval_enabled", false);
        // Default 86400000 ms, which is 24 hours; it is read by
        // getPersonalizeModelTrainingInterval, whose name leaves out "minimum".
        personalizeModelTrainingMinimumInterval = factory.longFlag("NudgesBatteryEstimates__personalize_model_training_minimum_interval_millis", 86400000);
        // 1296000000 ms is 15 days. It fits in an int, so the L suffix is optional here, unlike
        // the 30-day defaults above.
        remainingTimeDropInStoreDataRetentionTime = factory.longFlag("NudgesBatteryEstimates__remaining_time_drop_in_store_data_retention_time_millis", 1296000000L);
        remainingTimeModelMddEnabled = factory.booleanFlag("NudgesBatteryEstimates__remaining_time_model_mdd_enabled", false);
        routineBatterySaverModeAvailable = factory.booleanFlag("NudgesBatteryEstimates__routine_battery_saver_mode_available", false);
        routineBatterySaverModeForceEventualTriggerEnabled = factory.booleanFlag("NudgesBatteryEstimates__routine_battery_saver_mode_force_eventual_trigger_enabled", false);
        // The trigger level defaults to 5 and the no-charging level on the next line to 10; both
        // are plain longs with no range check.
        routineBatterySaverModeForceEventualTriggerLevel = factory.longFlag("NudgesBatteryEstimates__routine_battery_saver_mode_force_eventual_trigger_level", 5);
        routineBatterySaverModeForceEventualTriggerNoChargingLevel = factory.longFlag("NudgesBatteryEstimates__routine_battery_saver_mode_force_eventual_trigger_no_charging_level", 10);
        routineBatterySaverModeLoggingEnabled = factory.booleanFlag("NudgesBatteryEstimates__routine_battery_saver_mode_logging_enabled", false);
        // Default 43200000 ms, which is 12 hours.
        routineBatterySaverModeMaxDischargeTimeMillis = factory.longFlag("NudgesBatteryEstimates__routine_battery_saver_mode_max_discharge_time_millis", 43200000);
        setBatteryDischargePrediction = factory.booleanFlag("NudgesBatteryEstimates__set_battery_discharge_prediction", false);
        factory.longFlag("NudgesBatteryEstimates__shutdown_imminent_threshold_millis", 420000);
        // Registered with converter 13; the getter returns the converted value untyped, as an
        // Object.
        turboBatteryRemainingTimeInferenceModelConfig = factory.protoFlag("NudgesBatteryEstimates__turbo_battery_remaining_time_inference_model_config", new ValueConverter(13), "");
        unifiedRemainingTimeModelEnabled = factory.booleanFlag("NudgesBatteryEstimates__unified_remaining_time_model_enabled", false);
        useDynamicPowerbrainManager = factory.booleanFlag("NudgesBatteryEstimates__use_dynamic_powerbrain_manager", false);
    }

    /**
     * The cast and unboxing throw if the handle yields null or a non-Boolean, and every boolean
     * getter below shares this rule; default false.
     */
    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isPBroadcastMechanismEnabled() {
        return ((Boolean) pBroadcastMechanismEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isPersonalizeModelContinueTrainingEnabled() {
        // Default true, so continued training stays on unless the flag is set otherwise.
        return ((Boolean) personalizeModelContinueTrainingEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isPersonalizeModelEnabled() {
        // Default false; nothing here combines it with the continue-training or eval flags.
        return ((Boolean) personalizeModelEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isPersonalizeModelEvalEnabled() {
        // Default false; read independently of isPersonalizeModelEnabled.
        return ((Boolean) personalizeModelEvalEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isRemainingTimeModelMddEnabled() {
        // Default false; a separate key from unified_remaining_time_model_enabled.
        return ((Boolean) remainingTimeModelMddEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isRoutineBatterySaverModeAvailable() {
        // Default false. The force-trigger and logging getters below read their own flags and are
        // not gated by this one.
        return ((Boolean) routineBatterySaverModeAvailable.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isRoutineBatterySaverForceEventualTriggerEnabled() {
        // Reads the force_eventual_trigger_enabled key; default false.
        return ((Boolean) routineBatterySaverModeForceEventualTriggerEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isRoutineBatterySaverLoggingEnabled() {
        // Reads routine_battery_saver_mode_logging_enabled; default false.
        return ((Boolean) routineBatterySaverModeLoggingEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isSetBatteryDischargePrediction() {
        // Default false; the key name has no "enabled" suffix, but it is still a boolean.
        return ((Boolean) setBatteryDischargePrediction.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isUnifiedRemainingTimeModelEnabled() {
        // Default false.
        return ((Boolean) unifiedRemainingTimeModelEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isUseDynamicPowerbrainManager() {
        // Default false.
        return ((Boolean) useDynamicPowerbrainManager.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final double getEarlyWarningMinPluginConfidence() {
        // The only double getter in this class; unboxing throws NullPointerException if the handle
        // yields null.
        return ((Double) earlyWarningMinPluginConfidence.get()).doubleValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getAverageLifeWindow() {
        // Returns the average_life_window value, default 604800000, without unit conversion.
        return ((Long) averageLifeWindow.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getBatteryEventArchiveLength() {
        // Archive length and retention both default to 2592000000 ms, which is 30 days, but they
        // use separate keys, so changing one leaves the other as it is.
        return ((Long) batteryEventArchiveLength.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getBatteryEventRetention() {
        // Reads battery_event_retention_millis; the result is in milliseconds.
        return ((Long) batteryEventRetention.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getBucketDuration() {
        // Returns the bucket_duration_millis value as is; zero or negative stored values pass
        // through unchecked.
        return ((Long) bucketDuration.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getDatabaseCleanupPeriod() {
        // Reads database_cleanup_period_millis; default 3 days, in milliseconds.
        return ((Long) databaseCleanupPeriod.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getDischargeTimeMinimum() {
        // Reads discharge_time_minimum, default 72000000, as a bare long.
        return ((Long) dischargeTimeMinimum.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getEarlyWarningDisableThreshold() {
        // Returns the disable threshold, default 80, as a long.
        return ((Long) earlyWarningDisableThreshold.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getEarlyWarningMinPluginConfidenceWindow() {
        // Reads the min_plugin_confidence_window_duration_millis key; the result is in
        // milliseconds.
        return ((Long) earlyWarningMinPluginConfidenceWindow.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getLoggingPermissionsUpdatePeriod() {
        // Reads logging_permissions_update_period_millis; default 24 hours, in milliseconds.
        return ((Long) loggingPermissionsUpdatePeriod.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getMddGroupLoaderTimeout() {
        // Reads mdd_group_loader_timeout_millis; the result is in milliseconds although the getter
        // name omits the unit.
        return ((Long) mddGroupLoaderTimeout.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getMddWorkerDeferStartTime() {
        // Reads mdd_worker_defer_start_time_ms; default one hour, in milliseconds.
        return ((Long) mddWorkerDeferStartTime.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getPersonalizeModelTrainingInterval() {
        // Returns the minimum-interval flag in milliseconds, default 24 hours.
        return ((Long) personalizeModelTrainingMinimumInterval.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getRemainingTimeDropInStoreDataRetentionTime() {
        // Reads remaining_time_drop_in_store_data_retention_time_millis; default 15 days, in
        // milliseconds.
        return ((Long) remainingTimeDropInStoreDataRetentionTime.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getRoutineBatterySaverForceEventualTriggerLevel() {
        // Reads force_eventual_trigger_level, default 5; it is independent of the no-charging
        // level.
        return ((Long) routineBatterySaverModeForceEventualTriggerLevel.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getRoutineBatterySaverForceEventualTriggerNoChargingLevel() {
        // Reads force_eventual_trigger_no_charging_level, default 10.
        return ((Long) routineBatterySaverModeForceEventualTriggerNoChargingLevel.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final long getRoutineBatterySaverMaxDischargeTime() {
        // Reads routine_battery_saver_mode_max_discharge_time_millis, so the result is in
        // milliseconds despite the getter name; default 12 hours.
        return ((Long) routineBatterySaverModeMaxDischargeTimeMillis.get()).longValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final Object getTurboBatteryRemainingTimeInferenceModelConfig() {
        // The callers' casts depend on converter 13. Changing the converter without changing them
        // throws ClassCastException.
        return turboBatteryRemainingTimeInferenceModelConfig.get();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final String getPersonalizeEvalPopulationName() {
        // A null from the handle passes the String cast unchanged, so callers can receive null
        // here.
        return (String) federatedLearningPersonalizeEvalPopulationName.get();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isAllBatteryLevelLoggingEnabled() {
        // Reads only all_battery_level_logging_enabled; default false.
        return ((Boolean) allBatteryLevelLoggingEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isDarwinnEnabled() {
        // Default false; it does not check the local-file or wakelock flags.
        return ((Boolean) darwinnEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isDarwinnLocalFileEnabled() {
        // Default false; it is read without consulting isDarwinnEnabled.
        return ((Boolean) darwinnLocalFileEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isDarwinnWakelockEnabled() {
        // Default false; it is read without consulting isDarwinnEnabled.
        return ((Boolean) darwinnWakelockEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isEstimatedTimeRemainingProviderEnabled() {
        // Default false.
        return ((Boolean) estimatedTimeRemainingProviderEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isFeaturesProviderEnabled() {
        // Default false; independent of the estimated-time-remaining provider flag.
        return ((Boolean) featuresProviderEnabled.get()).booleanValue();
    }

    @Override // unnamed.NudgesBatteryEstimatesConfig
    public final boolean isGaiaTaggingEnabled() {
        // Default true, unlike most boolean flags registered here.
        return ((Boolean) gaiaTaggingEnabled.get()).booleanValue();
    }
}
