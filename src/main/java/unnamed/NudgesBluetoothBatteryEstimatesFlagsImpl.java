/*
 * Registers the NudgesBluetoothBatteryEstimates flags once, in a static block, from a shared
 * FlagDefinitionFactory. Six of them are exposed as getters that unbox the static definitions. The
 * fields are static, so all instances report the same values.
 */
package unnamed;

public final class NudgesBluetoothBatteryEstimatesFlagsImpl implements NudgesBluetoothBatteryEstimatesFlags {
  public static final FlagDefinition batteryEventArchiveLengthMillis;
  public static final FlagDefinition batteryLevelCollectionEnabled;
  public static final FlagDefinition batteryLevelLoggingEnabled;
  public static final FlagDefinition estimateReadyThresholdByDischargedLevel;
  public static final FlagDefinition featureEnabled;
  public static final FlagDefinition modelSelected;

  static {
    FlagDefinitionFactory flagDefinitionFactory = new FlagDefinitionFactory();
    // The default of 2592000000 ms is 30 days, the same as
    // NudgesBatteryEstimates__battery_event_archive_length_millis. The value is beyond the int
    // range, so it needs a long.
    batteryEventArchiveLengthMillis = flagDefinitionFactory.newLongFlag("NudgesBluetoothBatteryEstimates__battery_event_archive_length_millis", 2592000000L);
    batteryLevelCollectionEnabled = flagDefinitionFactory.newBooleanFlag("NudgesBluetoothBatteryEstimates__battery_level_collection_enabled", false);
    batteryLevelLoggingEnabled = flagDefinitionFactory.newBooleanFlag("NudgesBluetoothBatteryEstimates__battery_level_logging_enabled", false);
    // The default is 300L, which its getter unboxes as Long.
    estimateReadyThresholdByDischargedLevel = flagDefinitionFactory.newLongFlag("NudgesBluetoothBatteryEstimates__estimate_ready_threshold_by_discharged_level", 300L);
    // Every boolean registered in this group defaults to false.
    featureEnabled = flagDefinitionFactory.newBooleanFlag("NudgesBluetoothBatteryEstimates__feature_enabled", false);
    // The default of 3L matches ModelParams__model_selected.
    modelSelected = flagDefinitionFactory.newLongFlag("NudgesBluetoothBatteryEstimates__model_selected", 3L);
    flagDefinitionFactory.newBooleanFlag("NudgesBluetoothBatteryEstimates__prediction_on_hun_enabled", false);
  }


  @Override
  public final long batteryEventArchiveLengthMillis() {
    return ((Long)batteryEventArchiveLengthMillis.get()).longValue();
  }

  @Override
  public final boolean batteryLevelCollectionEnabled() {
    return ((Boolean)batteryLevelCollectionEnabled.get()).booleanValue();
  }

  @Override
  public final boolean batteryLevelLoggingEnabled() {
    return ((Boolean)batteryLevelLoggingEnabled.get()).booleanValue();
  }

  @Override
  public final long estimateReadyThresholdByDischargedLevel() {
    return ((Long)estimateReadyThresholdByDischargedLevel.get()).longValue();
  }

  @Override
  public final boolean featureEnabled() {
    // Backs NudgesBluetoothBatteryEstimatesFlagsProvider.isFeatureEnabled(); the default is false.
    return ((Boolean)featureEnabled.get()).booleanValue();
  }

  @Override
  public final long modelSelected() {
    return ((Long)modelSelected.get()).longValue();
  }
}
