/*
 * Exposes power brain settings as typed getters; PowerBrainController reads them through
 * PersonalizeModelConfig to pick an activation reason, and PowerBrainIdleFlags reads the device
 * idle switch.
 */
package unnamed;

/**
 * Read-only view of the flags PowerbrainFlags serves.
 */
public interface PowerbrainConfig {
  double getActiveMittdThreshold();

  double getRecommendationMaxPluginProbability();

  double getRecommendationMin24HourPluginProbability();

  long getAnomalyAppBucket();

  long getActivateBatteryPercentage();

  /**
   * When maintenance, charging and the adaptive battery setting have not decided, 2 gives
   * DISABLE_SUPPRESSED, 3 gives ENABLE_ALWAYS_ACTIVE, and any other value defers to the
   * recommender.
   */
  long getActivationMode();

  long getAppstandbyStrongUsageMs();

  long getCpuHintDurationMs();

  long getCpuMaxBatteryPercentage();

  long getDozeUpdateBatteryLevelStride();

  long getForceCpuThrottleMaxBatteryPercentage();

  long getMaintenanceWindowDurationMs();

  long getMaintenanceWindowPeriodicityMs();

  long getMinDesiredBatteryPercentage();

  long getRecommendationExtraTimeMins();

  /**
   * 1 selects MitncRecommender, 2 HybridRecommender, and any other value MittdRecommender.
   */
  long getRecommenderType();

  String getCpuHintList();

  String getDozeControllerSetting();

  String getDozeInactiveToConditions();

  boolean isAppstandbyAlwaysPushStrongUsageTime();

  boolean isAppstandbyControllerEnabled();

  boolean isCpuHintEnabled();

  boolean isCpuHintForSaverEnabled();

  boolean isDozeControllerEnabled();

  boolean isEcoModeEnabled();

  boolean isLoggingEnabled();

  boolean isMaintenanceWindowEnabled();

  boolean isMaintenanceWindowLoggingEnabled();

  boolean isMultiUserFilterEnabled();

  boolean isPowerbrainAabSettingsOverrideEnabled();

  /**
   * When false and no earlier check in PowerBrainController matched, the result is
   * DISABLE_SUPPRESSED, whatever the activation mode.
   */
  boolean isPowerbrainEnabled();

  boolean isUseDeviceIdleMode();
}
