/*
 * Declares the battery-estimates flag getters: boolean switches, one double confidence, long
 * durations and levels, an untyped model config and a population name. There are only declarations
 * here, so units, ranges and defaults are whatever the implementation returns.
 */
package unnamed;

/** The battery-estimates settings (NudgesBatteryEstimates flags) that BatteryEstimatesConfig hands out. */
public interface BatteryEstimatesSettings {
    boolean isBroadcastMechanismEnabled();
    boolean isPersonalizeModelContinueTrainingEnabled();
    boolean isPersonalizeModelEnabled();
    boolean isPersonalizeModelEvalEnabled();
    boolean isRemainingTimeModelMddEnabled();
    boolean isRoutineBatterySaverModeAvailable();
    boolean isRoutineBatterySaverModeForceEventualTriggerEnabled();
    boolean isRoutineBatterySaverModeLoggingEnabled();
    boolean isSetBatteryDischargePredictionEnabled();
    boolean isUnifiedRemainingTimeModelEnabled();
    boolean isUseDynamicPowerbrainManager();
    double getEarlyWarningMinPluginConfidence();
    long getAverageLifeWindowMillis();
    long getBatteryEventArchiveLengthMillis();
    long getBatteryEventRetentionMillis();
    long getBucketDurationMillis();
    long getDatabaseCleanupPeriodMillis();
    /**
     * Unlike its neighbours, this getter names no unit, so check the implementing class before
     * comparing its value with the Millis values.
     */
    long getDischargeTimeMinimum();
    long getEarlyWarningDisableThreshold();
    long getEarlyWarningMinPluginConfidenceWindowDurationMillis();
    long getLoggingPermissionsUpdatePeriodMillis();
    long getMddGroupLoaderTimeoutMillis();
    long getMddWorkerDeferStartTimeMs();
    long getPersonalizeModelTrainingMinimumIntervalMillis();
    long getRemainingTimeDropInStoreDataRetentionTimeMillis();
    /**
     * There are two trigger levels, one of them for the no-charging case, and both are typed long
     * rather than int.
     */
    long getRoutineBatterySaverModeForceEventualTriggerLevel();
    long getRoutineBatterySaverModeForceEventualTriggerNoChargingLevel();
    long getRoutineBatterySaverModeMaxDischargeTimeMillis();
    /**
     * The return type is only Object, so callers must cast it to the config type they expect, and
     * a wrong cast throws ClassCastException.
     */
    Object getTurboBatteryRemainingTimeInferenceModelConfig();
    String getFederatedLearningPersonalizeEvalPopulationName();
    boolean isAllBatteryLevelLoggingEnabled();
    boolean isDarwinnEnabled();
    boolean isDarwinnLocalFileEnabled();
    boolean isDarwinnWakelockEnabled();
    boolean isEstimatedTimeRemainingProviderEnabled();
    boolean isFeaturesProviderEnabled();
    boolean isGaiaTaggingEnabled();
}
