/*
 * Registers the NudgesBatteryEstimates flag group with its defaults and exposes 31 of the flags as
 * typed getters. The static block runs once, at class initialisation, and builds every definition
 * from one FlagDefinitionFactory, keyed NudgesBatteryEstimates__ plus a snake_case name. The
 * getters read the static fields, so all instances share the same values and hold no state. Each
 * getter unboxes to the type its factory method set: newLongFlag gives Long, newBooleanFlag gives
 * Boolean and newDoubleFlag gives Double. Keys ending in _millis hold durations in milliseconds.
 */
package unnamed;

public final class NudgesBatteryEstimatesFlagsImpl implements NudgesBatteryEstimatesFlags {
  public static final FlagDefinition allBatteryLevelLoggingEnabled;
  public static final FlagDefinition averageLifeWindow;
  public static final FlagDefinition batteryEventArchiveLengthMillis;
  public static final FlagDefinition batteryLevelCollectionEnabled;
  public static final FlagDefinition databaseCleanupPeriodMillis;
  public static final FlagDefinition dischargeTimeMinimum;
  public static final FlagDefinition earlyWarningBufferDurationMillis;
  public static final FlagDefinition earlyWarningDisableThreshold;
  public static final FlagDefinition earlyWarningEnabled;
  public static final FlagDefinition earlyWarningMaxPluginProbability;
  public static final FlagDefinition earlyWarningMaxTimeToDischargeMillis;
  public static final FlagDefinition earlyWarningMinBatteryLevel;
  public static final FlagDefinition earlyWarningMinPluginConfidenceToEnableFeature;
  public static final FlagDefinition earlyWarningMinPluginConfidenceWindowDurationMillis;
  public static final FlagDefinition earlyWarningMinTimeBetweenNotificationsMillis;
  public static final FlagDefinition earlyWarningMinTimeToDischargeMillis;
  public static final FlagDefinition earlyWarningShowBatterySaverButton;
  public static final FlagDefinition earlyWarningShowFeedbackButton;
  public static final FlagDefinition earlyWarningSuppressed;
  public static final FlagDefinition estimateDrainOffset;
  public static final FlagDefinition estimatedTimeRemainingProviderEnabled;
  public static final FlagDefinition gaiaTaggingEnabled;
  public static final FlagDefinition loggingPermissionsUpdatePeriodMillis;
  public static final FlagDefinition pBroadcastMechanismEnabled;
  public static final FlagDefinition pForceLegacyLogging;
  public static final FlagDefinition routineBatterySaverModeAvailable;
  public static final FlagDefinition routineBatterySaverModeForceEventualTriggerEnabled;
  public static final FlagDefinition routineBatterySaverModeForceEventualTriggerLevel;
  public static final FlagDefinition routineBatterySaverModeForceEventualTriggerNoChargingLevel;
  public static final FlagDefinition routineBatterySaverModeLoggingEnabled;
  public static final FlagDefinition routineBatterySaverModeMaxDischargeTimeMillis;

  static {
    // The registrations follow the alphabetical order of their key names, so a new flag can be
    // placed by its key.
    FlagDefinitionFactory flagDefinitionFactory = new FlagDefinitionFactory();
    allBatteryLevelLoggingEnabled = flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__all_battery_level_logging_enabled", false);
    flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__all_request_logging_enabled", false);
    // The default of 604800000L is the same value as the
    // ModelParams__early_warning_warmed_up_threshold default. This key has no unit suffix.
    averageLifeWindow = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__average_life_window", 604800000L);
    // The default of 2592000000 ms is 30 days (30 × 86400000). It exceeds Integer.MAX_VALUE
    // (2147483647), so the L suffix and a long getter are needed to hold it.
    batteryEventArchiveLengthMillis = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__battery_event_archive_length_millis", 2592000000L);
    batteryLevelCollectionEnabled = flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__battery_level_collection_enabled", false);
    // The default of 259200000 ms is 3 days (3 × 86400000).
    databaseCleanupPeriodMillis = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__database_cleanup_period_millis", 259200000L);
    // The default is 72000000L. Unlike its _millis neighbours, this key carries no unit suffix.
    dischargeTimeMinimum = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__discharge_time_minimum", 72000000L);
    // The default of 3600000 ms is one hour (60 × 60 × 1000).
    earlyWarningBufferDurationMillis = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__early_warning_buffer_duration_millis", 3600000L);
    // The default of 80L is above the early_warning_min_battery_level default of 30L.
    earlyWarningDisableThreshold = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__early_warning_disable_threshold", 80L);
    earlyWarningEnabled = flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__early_warning_enabled", false);
    // Double defaults for this pair: the maximum plugin probability is 0.2, and the minimum plugin
    // confidence registered below is 0.4, twice as high.
    earlyWarningMaxPluginProbability = flagDefinitionFactory.newDoubleFlag("NudgesBatteryEstimates__early_warning_max_plugin_probability", 0.2);
    // The default of 43200000 ms is 12 hours. Its minimum counterpart,
    // early_warning_min_time_to_discharge_millis, defaults to 12600000 ms (3.5 hours), which is
    // below this maximum.
    earlyWarningMaxTimeToDischargeMillis = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__early_warning_max_time_to_discharge_millis", 43200000L);
    earlyWarningMinBatteryLevel = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__early_warning_min_battery_level", 30L);
    earlyWarningMinPluginConfidenceToEnableFeature = flagDefinitionFactory.newDoubleFlag("NudgesBatteryEstimates__early_warning_min_plugin_confidence_to_enable_feature", 0.4);
    // The default of 86400000 ms is 24 hours.
    earlyWarningMinPluginConfidenceWindowDurationMillis = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__early_warning_min_plugin_confidence_window_duration_millis", 86400000L);
    // The default of 43200000 ms is 12 hours, the same as the maximum time to discharge.
    earlyWarningMinTimeBetweenNotificationsMillis = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__early_warning_min_time_between_notifications_millis", 43200000L);
    // The default of 12600000 ms is 3.5 hours (3.5 × 3600000).
    earlyWarningMinTimeToDischargeMillis = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__early_warning_min_time_to_discharge_millis", 12600000L);
    earlyWarningShowBatterySaverButton = flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__early_warning_show_battery_saver_button", false);
    earlyWarningShowFeedbackButton = flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__early_warning_show_feedback_button", false);
    earlyWarningSuppressed = flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__early_warning_suppressed", false);
    estimateDrainOffset = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__estimate_drain_offset", 0L);
    estimatedTimeRemainingProviderEnabled = flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__estimated_time_remaining_provider_enabled", false);
    // The only boolean in this group registered with a default of true; all the others start as
    // false.
    gaiaTaggingEnabled = flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__gaia_tagging_enabled", true);
    flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__less_than_threshold_level_millis", 900000L);
    // The default of 86400000 ms is 24 hours, the same as the minimum plugin confidence window.
    loggingPermissionsUpdatePeriodMillis = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__logging_permissions_update_period_millis", 86400000L);
    pBroadcastMechanismEnabled = flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__p_broadcast_mechanism_enabled", false);
    pForceLegacyLogging = flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__p_force_legacy_logging", false);
    routineBatterySaverModeAvailable = flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__routine_battery_saver_mode_available", false);
    routineBatterySaverModeForceEventualTriggerEnabled = flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__routine_battery_saver_mode_force_eventual_trigger_enabled", false);
    // The force-eventual-trigger levels default to 5L, and to 10L for the no-charging variant on
    // the next line.
    routineBatterySaverModeForceEventualTriggerLevel = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__routine_battery_saver_mode_force_eventual_trigger_level", 5L);
    routineBatterySaverModeForceEventualTriggerNoChargingLevel = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__routine_battery_saver_mode_force_eventual_trigger_no_charging_level", 10L);
    routineBatterySaverModeLoggingEnabled = flagDefinitionFactory.newBooleanFlag("NudgesBatteryEstimates__routine_battery_saver_mode_logging_enabled", false);
    // The default of 43200000 ms is 12 hours, the same as the early-warning maximum time to
    // discharge.
    routineBatterySaverModeMaxDischargeTimeMillis = flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__routine_battery_saver_mode_max_discharge_time_millis", 43200000L);
    flagDefinitionFactory.newLongFlag("NudgesBatteryEstimates__shutdown_imminent_threshold_millis", 420000L);
  }


  @Override
  public final boolean routineBatterySaverModeForceEventualTriggerEnabled() {
    // The getters follow the interface's order, with the routine battery saver group first, rather
    // than the order of the fields.
    return ((Boolean)routineBatterySaverModeForceEventualTriggerEnabled.get()).booleanValue();
  }

  @Override
  public final long routineBatterySaverModeForceEventualTriggerLevel() {
    // Unboxes as Long because the field was built with newLongFlag. Reading it as any other
    // wrapper type would throw ClassCastException.
    return ((Long)routineBatterySaverModeForceEventualTriggerLevel.get()).longValue();
  }

  @Override
  public final long routineBatterySaverModeForceEventualTriggerNoChargingLevel() {
    // Returns the no-charging trigger level, whose default of 10L is twice that of the plain
    // trigger level.
    return ((Long)routineBatterySaverModeForceEventualTriggerNoChargingLevel.get()).longValue();
  }

  @Override
  public final boolean routineBatterySaverModeLoggingEnabled() {
    return ((Boolean)routineBatterySaverModeLoggingEnabled.get()).booleanValue();
  }

  @Override
  public final long routineBatterySaverModeMaxDischargeTimeMillis() {
    // The value is in milliseconds, as its key suffix says; the long return type keeps large
    // overrides from being truncated.
    return ((Long)routineBatterySaverModeMaxDischargeTimeMillis.get()).longValue();
  }

  @Override
  public final boolean allBatteryLevelLoggingEnabled() {
    return ((Boolean)allBatteryLevelLoggingEnabled.get()).booleanValue();
  }

  @Override
  public final long averageLifeWindow() {
    // Returns the long stored under NudgesBatteryEstimates__average_life_window unchanged, with no
    // unit conversion.
    return ((Long)averageLifeWindow.get()).longValue();
  }

  @Override
  public final long batteryEventArchiveLengthMillis() {
    // The long return type matters here: the default of 2592000000 would overflow an int.
    return ((Long)batteryEventArchiveLengthMillis.get()).longValue();
  }

  @Override
  public final boolean batteryLevelCollectionEnabled() {
    // Backs NudgesBatteryEstimatesFlagsProvider.isBatteryLevelCollectionEnabled(), which reaches
    // it through the provider's shared instance.
    return ((Boolean)batteryLevelCollectionEnabled.get()).booleanValue();
  }

  @Override
  public final long databaseCleanupPeriodMillis() {
    // Backs the static databaseCleanupPeriodMillis() helper on
    // NudgesBatteryEstimatesFlagsProvider.
    return ((Long)databaseCleanupPeriodMillis.get()).longValue();
  }

  @Override
  public final long dischargeTimeMinimum() {
    return ((Long)dischargeTimeMinimum.get()).longValue();
  }

  @Override
  public final long earlyWarningBufferDurationMillis() {
    return ((Long)earlyWarningBufferDurationMillis.get()).longValue();
  }

  @Override
  public final long earlyWarningDisableThreshold() {
    // Returns the long disable threshold, whose default of 80L is set in the static block.
    return ((Long)earlyWarningDisableThreshold.get()).longValue();
  }

  @Override
  public final boolean earlyWarningEnabled() {
    return ((Boolean)earlyWarningEnabled.get()).booleanValue();
  }

  @Override
  public final double earlyWarningMaxPluginProbability() {
    // One of the two double getters. The definition comes from newDoubleFlag, so the cast is to
    // Double; any other stored type would throw ClassCastException.
    return ((Double)earlyWarningMaxPluginProbability.get()).doubleValue();
  }

  @Override
  public final long earlyWarningMaxTimeToDischargeMillis() {
    return ((Long)earlyWarningMaxTimeToDischargeMillis.get()).longValue();
  }

  @Override
  public final long earlyWarningMinBatteryLevel() {
    // Returns the minimum battery level, whose default of 30L lies below the disable threshold
    // default of 80L.
    return ((Long)earlyWarningMinBatteryLevel.get()).longValue();
  }

  @Override
  public final double earlyWarningMinPluginConfidenceToEnableFeature() {
    // The other double getter, which also unboxes as Double. Its default is 0.4.
    return ((Double)earlyWarningMinPluginConfidenceToEnableFeature.get()).doubleValue();
  }

  @Override
  public final long earlyWarningMinPluginConfidenceWindowDurationMillis() {
    // Returns a window length in milliseconds, 24 hours under the default.
    return ((Long)earlyWarningMinPluginConfidenceWindowDurationMillis.get()).longValue();
  }

  @Override
  public final long earlyWarningMinTimeBetweenNotificationsMillis() {
    // Returns the minimum gap between notifications in milliseconds, 12 hours under the default.
    return ((Long)earlyWarningMinTimeBetweenNotificationsMillis.get()).longValue();
  }

  @Override
  public final long earlyWarningMinTimeToDischargeMillis() {
    return ((Long)earlyWarningMinTimeToDischargeMillis.get()).longValue();
  }

  @Override
  public final boolean earlyWarningShowBatterySaverButton() {
    return ((Boolean)earlyWarningShowBatterySaverButton.get()).booleanValue();
  }

  @Override
  public final boolean earlyWarningShowFeedbackButton() {
    return ((Boolean)earlyWarningShowFeedbackButton.get()).booleanValue();
  }

  @Override
  public final boolean earlyWarningSuppressed() {
    // Read independently of earlyWarningEnabled(); this class does not combine the two flags.
    return ((Boolean)earlyWarningSuppressed.get()).booleanValue();
  }

  @Override
  public final long estimateDrainOffset() {
    return ((Long)estimateDrainOffset.get()).longValue();
  }

  @Override
  public final boolean estimatedTimeRemainingProviderEnabled() {
    return ((Boolean)estimatedTimeRemainingProviderEnabled.get()).booleanValue();
  }

  @Override
  public final boolean gaiaTaggingEnabled() {
    // Under the registered default this returns true, the only boolean getter in this class that
    // does.
    return ((Boolean)gaiaTaggingEnabled.get()).booleanValue();
  }

  @Override
  public final long loggingPermissionsUpdatePeriodMillis() {
    return ((Long)loggingPermissionsUpdatePeriodMillis.get()).longValue();
  }

  @Override
  public final boolean pBroadcastMechanismEnabled() {
    return ((Boolean)pBroadcastMechanismEnabled.get()).booleanValue();
  }

  @Override
  public final boolean pForceLegacyLogging() {
    return ((Boolean)pForceLegacyLogging.get()).booleanValue();
  }

  @Override
  public final boolean routineBatterySaverModeAvailable() {
    // Backs NudgesBatteryEstimatesFlagsProvider.isRoutineBatterySaverModeAvailable(); the default
    // is false.
    return ((Boolean)routineBatterySaverModeAvailable.get()).booleanValue();
  }
}
