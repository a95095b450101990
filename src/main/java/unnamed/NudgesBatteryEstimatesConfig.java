/*
 * Read-only view of the battery-estimate settings: feature switches as booleans, one confidence
 * threshold as a double, windows, periods, levels and timeouts as longs, one population name as a
 * string and the inference model config as an untyped Object. Callers depend only on these
 * getters, so each new setting needs a method here and in every implementation. The interface
 * holds no state and requires no order of calls.
 */
package unnamed;

/** The battery-estimate settings as NudgesBatteryEstimatesConfigImpl serves them from flags. */
public interface NudgesBatteryEstimatesConfig {
  boolean isPBroadcastMechanismEnabled();

  boolean isPersonalizeModelContinueTrainingEnabled();

  boolean isPersonalizeModelEnabled();

  boolean isPersonalizeModelEvalEnabled();

  boolean isRemainingTimeModelMddEnabled();

  boolean isRoutineBatterySaverModeAvailable();

  boolean isRoutineBatterySaverForceEventualTriggerEnabled();

  boolean isRoutineBatterySaverLoggingEnabled();

  boolean isSetBatteryDischargePrediction();

  boolean isUnifiedRemainingTimeModelEnabled();

  boolean isUseDynamicPowerbrainManager();

  double getEarlyWarningMinPluginConfidence();

  /**
   * No long getter's type fixes a unit; the implementation decides what each number measures.
   */
  long getAverageLifeWindow();

  long getBatteryEventArchiveLength();

  long getBatteryEventRetention();

  long getBucketDuration();

  long getDatabaseCleanupPeriod();

  long getDischargeTimeMinimum();

  long getEarlyWarningDisableThreshold();

  long getEarlyWarningMinPluginConfidenceWindow();

  long getLoggingPermissionsUpdatePeriod();

  long getMddGroupLoaderTimeout();

  long getMddWorkerDeferStartTime();

  long getPersonalizeModelTrainingInterval();

  long getRemainingTimeDropInStoreDataRetentionTime();

  long getRoutineBatterySaverForceEventualTriggerLevel();

  long getRoutineBatterySaverForceEventualTriggerNoChargingLevel();

  long getRoutineBatterySaverMaxDischargeTime();

  /** The parsed model config; the implementation narrows the type. */
  Object getTurboBatteryRemainingTimeInferenceModelConfig();

  String getPersonalizeEvalPopulationName();

  boolean isAllBatteryLevelLoggingEnabled();

  boolean isDarwinnEnabled();

  boolean isDarwinnLocalFileEnabled();

  boolean isDarwinnWakelockEnabled();

  boolean isEstimatedTimeRemainingProviderEnabled();

  boolean isFeaturesProviderEnabled();

  boolean isGaiaTaggingEnabled();
}
