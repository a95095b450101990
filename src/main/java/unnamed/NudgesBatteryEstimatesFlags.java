/*
 * Declares the 31 getters of the NudgesBatteryEstimates flag group, which
 * NudgesBatteryEstimatesFlagsImpl implements. They return booleans, longs (many of them named in
 * milliseconds) and two doubles.
 */
package unnamed;

public interface NudgesBatteryEstimatesFlags {
  /**
   * The routine battery saver getters come first in this list, ahead of the alphabetical order
   * that the remaining getters follow. Declaration order has no effect on implementers.
   */
  public abstract boolean routineBatterySaverModeForceEventualTriggerEnabled();
  public abstract long routineBatterySaverModeForceEventualTriggerLevel();
  public abstract long routineBatterySaverModeForceEventualTriggerNoChargingLevel();
  public abstract boolean routineBatterySaverModeLoggingEnabled();
  public abstract long routineBatterySaverModeMaxDischargeTimeMillis();
  public abstract boolean allBatteryLevelLoggingEnabled();
  public abstract long averageLifeWindow();
  public abstract long batteryEventArchiveLengthMillis();
  public abstract boolean batteryLevelCollectionEnabled();
  public abstract long databaseCleanupPeriodMillis();
  public abstract long dischargeTimeMinimum();
  public abstract long earlyWarningBufferDurationMillis();
  public abstract long earlyWarningDisableThreshold();
  public abstract boolean earlyWarningEnabled();
  /**
   * The two double-valued getters are earlyWarningMaxPluginProbability and
   * earlyWarningMinPluginConfidenceToEnableFeature; every other getter returns long or boolean.
   */
  public abstract double earlyWarningMaxPluginProbability();
  public abstract long earlyWarningMaxTimeToDischargeMillis();
  public abstract long earlyWarningMinBatteryLevel();
  public abstract double earlyWarningMinPluginConfidenceToEnableFeature();
  public abstract long earlyWarningMinPluginConfidenceWindowDurationMillis();
  public abstract long earlyWarningMinTimeBetweenNotificationsMillis();
  public abstract long earlyWarningMinTimeToDischargeMillis();
  public abstract boolean earlyWarningShowBatterySaverButton();
  public abstract boolean earlyWarningShowFeedbackButton();
  public abstract boolean earlyWarningSuppressed();
  public abstract long estimateDrainOffset();
  public abstract boolean estimatedTimeRemainingProviderEnabled();
  public abstract boolean gaiaTaggingEnabled();
  public abstract long loggingPermissionsUpdatePeriodMillis();
  public abstract boolean pBroadcastMechanismEnabled();
  public abstract boolean pForceLegacyLogging();
  public abstract boolean routineBatterySaverModeAvailable();
}
