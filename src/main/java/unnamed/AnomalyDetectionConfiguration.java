package unnamed;

/**
 * The anomaly detection flags (AnomalyDetectionFlagsImpl), and below them the names some callers
 * read them under.
 */
public interface AnomalyDetectionConfiguration {
  double getAppHigherThanUsualBackgroundV2NonMittdConsumePowerThreshold();
  double getAppHigherThanUsualBackgroundV2NonMittdDrainRateThreshold();
  double getAppHigherThanUsualForegroundBaseScore();
  double getAppHigherThanUsualForegroundConsumePowerScoreCoefficient();
  double getAppHigherThanUsualForegroundConsumePowerThreshold();
  double getAppHigherThanUsualForegroundDrainRateScoreCoefficient();
  double getAppHigherThanUsualForegroundDrainRateThreshold();
  double getAppHigherThanUsualForegroundServiceBaseScore();
  double getAppHigherThanUsualForegroundServiceConsumePowerScoreCoefficient();
  double getAppHigherThanUsualForegroundServiceConsumePowerThreshold();
  double getAppHigherThanUsualForegroundServiceDrainRateScoreCoefficient();
  double getAppHigherThanUsualForegroundServiceDrainRateThreshold();
  double getAppHigherThanUsualInterquartileRangeCoefficient();
  double getAppUnrestrictedModeReminderHighConsumePowerThreshold();
  double getAppWakeLockBackgroundDurationHoldRatioThreshold();
  double getAppWakeLockBackgroundDurationHoldRatioV2CanMittdThreshold();
  double getAppWakeLockBackgroundDurationHoldRatioV2NonMittdThreshold();
  double getAppWakeLockTotalDurationHoldRatioThreshold();
  double getAppWakeLockTotalDurationHoldRatioV2CanMittdThreshold();
  double getAppWakeLockTotalDurationHoldRatioV2NonMittdThreshold();
  double getApplicationInfoConsumePowerThreshold();
  double getBrightnessAnomalyScore();
  double getBrightnessDisplayDrainThreshold();
  double getBrightnessSettingsThreshold();
  double getMittdReliabilityThreshold();
  double getMittdThreshold();
  double getAppAlwaysHighBackgroundBaseScore();
  double getScreenTimeoutAnomalyScore();
  double getScreenTimeoutDisplayDrainThreshold();
  long getAnomalyDetectionDumpIntervalMs();
  long getAppAlwaysHighBackgroundOptModeMitigationTimeoutMs();
  long getAppAlwaysHighBackgroundSmartBatteryBucketTimeoutMs();
  long getAppAlwaysHighBackgroundUsageTimeThreshold();
  long getAppAlwaysHighForegroundServiceUsageTimeThreshold();
  long getAppAlwaysHighForegroundUsageTimeThreshold();
  long getAppAnomalyMitigatingOptMode();
  long getAppHigherThanUsualBackgroundOptModeMitigationTimeoutMs();
  long getAppHigherThanUsualBackgroundSmartBatteryBucketTimeoutMs();
  long getAppHigherThanUsualBackgroundUsageTimeThreshold();
  long getAppHigherThanUsualForegroundServiceUsageTimeThreshold();
  long getAppHigherThanUsualForegroundUsageTimeThreshold();
  long getAppHigherThanUsualMinimalSlotCount();
  long getAppUnrestrictedModeReminderLongDurationThreshold();
  long getAppWakeLockBackgroundDurationHoldRatioDetectionMinInterval();
  long getAppWakeLockBackgroundHoldingDurationThreshold();
  long getAppWakeLockDataRetentionThreshold();
  long getAppWakeLockDumpIntervalMs();
  long getAppWakeLockDumpMinTotalDurationMs();
  long getAppWakeLockTotalDurationHoldRatioDetectionMinInterval();
  long getBrightnessDetectionTargetSourceCategory();
  long getDataRetentionThreshold();
  long getDynamicThresholdConditionType();
  long getMinBatteryLevelThreshold();
  double getAppAlwaysHighBackgroundConsumePowerScoreCoefficient();
  boolean getCheckMittdEnabled();
  boolean getCheckMittdForAppStopEnabled();
  boolean getCheckMittdForOptModeMitigationEnabled();
  boolean getCheckMittdForSmartBatteryBucketEnabled();
  boolean getCheckSwaaCheckboxEnabled();
  boolean getClearcutLoggingEnabled();
  boolean getIsMittdReliabilityLoggingEnabled();
  boolean getScreenTimeoutAnomalyNotificationDetailPageLaunched();
  boolean getScreenTimeoutAnomalyNotificationEnabled();
  boolean getScreenTimeoutDetectionEnabled();
  boolean getScreenTimeoutDetectionSkipResultEnabled();
  boolean getWakelockAnomalyForceStopPackageEnabled();
  boolean getWakelockAnomalyKillBackgroundProcessEnabled();
  boolean getWakelockBackgroundLongHoldingBucketMitigationEnabled();
  boolean getWakelockBackgroundLongHoldingOptModeMitigationEnabled();
  boolean getWakelockBugreportActionEnabled();
  boolean getWakelockHighBackgroundHoldRatioBucketMitigationEnabled();
  boolean getWakelockHighBackgroundHoldRatioOptModeMitigationEnabled();
  boolean getWakelockHighTotalHoldRatioBucketMitigationEnabled();
  boolean getWakelockHighTotalHoldRatioOptModeMitigationEnabled();
  double getAppAlwaysHighBackgroundConsumePowerThreshold();
  double getAppAlwaysHighBackgroundDrainRateScoreCoefficient();
  double getAppAlwaysHighBackgroundDrainRateThreshold();
  double getAppAlwaysHighBackgroundV2CanMittdConsumePowerThreshold();
  double getAppAlwaysHighBackgroundV2CanMittdDrainRateThreshold();
  double getAppAlwaysHighBackgroundV2NonMittdConsumePowerThreshold();
  double getAppAlwaysHighBackgroundV2NonMittdDrainRateThreshold();
  double getAppAlwaysHighForegroundBaseScore();
  double getAppAlwaysHighForegroundConsumePowerScoreCoefficient();
  double getAppAlwaysHighForegroundConsumePowerThreshold();
  double getAppAlwaysHighForegroundDrainRateScoreCoefficient();
  double getAppAlwaysHighForegroundDrainRateThreshold();
  double getAppAlwaysHighForegroundServiceBaseScore();
  double getAppAlwaysHighForegroundServiceConsumePowerScoreCoefficient();
  double getAppAlwaysHighForegroundServiceConsumePowerThreshold();
  double getAppAlwaysHighForegroundServiceDrainRateScoreCoefficient();
  double getAppAlwaysHighForegroundServiceDrainRateThreshold();
  double getAppHigherThanUsualBackgroundBaseScore();
  double getAppHigherThanUsualBackgroundConsumePowerScoreCoefficient();
  double getAppHigherThanUsualBackgroundConsumePowerThreshold();
  double getAppHigherThanUsualBackgroundDrainRateScoreCoefficient();
  double getAppHigherThanUsualBackgroundDrainRateThreshold();
  double getAppHigherThanUsualBackgroundV2CanMittdConsumePowerThreshold();
  double getAppHigherThanUsualBackgroundV2CanMittdDrainRateThreshold();
  AllowlistFlag getAllowlistSkipAnomalyDetection();
  AllowlistFlag getAppUnrestrictedDetectionPrefixAllowlist();
  IntervalList getAppUnrestrictedModeReminderSnoozeIntervals();
  IntervalList getBrightnessAnomalyNotificationSnoozeIntervals();
  IntervalList getScreenTimeoutAnomalyNotificationSnoozeIntervals();
  String getBrightnessDetectionHighlightKey();
  String getBrightnessDetectionTargetFragment();
  String getScreenTimeoutDetectionHighlightKey();
  String getScreenTimeoutDetectionTargetFragment();
  String getWakelockBugreportSectionRegexpFilter();
  boolean getAnomalyDetectionEnabled();
  boolean getAnomalyDetectionNotificationEnabled();
  boolean getAnomalyNotificationConfigureSettingsEnabled();
  boolean getAnomalyTipsCardConfigureSettingsEnabled();
  boolean getAppAlwaysHighBackgroundV2Enabled();
  long getMinBatteryLevelThresholdToSkipAppStop();
  long getMinBatteryLevelThresholdToSkipOptModeMitigation();
  long getMinBatteryLevelThresholdToSkipSmartBatteryBucket();
  long getMittdReliabilityMinimumDays();
  long getMittdReliabilityWindowDays();
  long getScreenTimeoutDetectionSuggestedTimeoutMillis();
  long getScreenTimeoutDetectionTargetSourceCategory();
  long getScreenTimeoutSettingsThreshold();
  long getWakelockAnomalyBucketMitigationTimeoutMs();
  long getWakelockAnomalyOptModeMitigationTimeoutMs();
  long getWakelockBugreportCooldownThresholdMs();
  boolean getAppAlwaysHighDetectionEnabled();
  boolean getAppAlwaysHighDetectionSkipResultEnabled();
  boolean getAppAlwaysHighLimitToSmartBatteryBucketEnabled();
  boolean getAppAlwaysHighOptModeMitigationEnabled();
  boolean getAppHigherThanUsualBackgroundV2Enabled();
  boolean getAppHigherThanUsualDetectionEnabled();
  boolean getAppHigherThanUsualDetectionSkipResultEnabled();
  boolean getAppHigherThanUsualLimitToSmartBatteryBucketEnabled();
  boolean getAppHigherThanUsualOptModeMitigationEnabled();
  boolean getAppUnrestrictedModePeriodicDetectionEnabled();
  boolean getAppUnrestrictedModeReminderClearcutLoggingEnabled();
  boolean getAppUnrestrictedModeReminderDetectionEnabled();
  boolean getAppUnrestrictedModeReminderEnabled();
  boolean getAppWakeLockBackgroundDurationHoldRatioDetectionEnabled();
  boolean getAppWakeLockBackgroundDurationHoldRatioV2Enabled();
  boolean getAppWakeLockBackgroundHoldingDurationDetectionEnabled();
  boolean getAppWakeLockClearcutLoggingEnabled();
  boolean getAppWakeLockDetectionEnabled();
  boolean getAppWakeLockTotalDurationHoldRatioDetectionEnabled();
  boolean getAppWakeLockTotalDurationHoldRatioV2Enabled();
  boolean getApplicationInfoDetectionEnabled();
  boolean getBatteryStatsFrameworkStorageSizeDetectionEnabled();
  boolean getBrightnessAnomalyNotificationEnabled();
  boolean getBrightnessDetectionEnabled();
  boolean getBrightnessDetectionSkipResultEnabled();
  boolean getBrightnessDetectorWithAdaptiveBrightnessFactor();

  /** The provider answers detect_settings_state only while anomaly detection is on. */
  default boolean isProviderEnabled() {
    return getAnomalyDetectionEnabled();
  }

  /** Detection needs the battery logging consent (both preferences of logging_permissions). */
  default boolean isSwaaLoggingEnabled() {
    return getCheckSwaaCheckboxEnabled();
  }

  /** How long stored app wake lock rows are kept. */
  default long getCutoffWindowMs() {
    return getAppWakeLockDataRetentionThreshold();
  }

  /** Whether a met MITTD condition skips the smart battery (standby bucket) call. */
  default boolean isSmartBatteryEnabled() {
    return getCheckMittdForSmartBatteryBucketEnabled();
  }

  /** The battery level above which the smart battery (standby bucket) call is skipped. */
  default long getAnomalyThreshold() {
    return getMinBatteryLevelThresholdToSkipSmartBatteryBucket();
  }

  default long getDumpWindowMs() {
    return getAnomalyDetectionDumpIntervalMs();
  }

  default long getLongWakeLockWindowMs() {
    return getAppWakeLockDumpIntervalMs();
  }

  default long getMinDurationMs() {
    return getAppWakeLockDumpMinTotalDurationMs();
  }

  default boolean isAnomalyNotificationEnabled() {
    return getAnomalyDetectionNotificationEnabled();
  }

  /** A screen timeout notification opens the screen timeout page, not the display page. */
  default boolean useScreenTimeoutSettings() {
    return getScreenTimeoutAnomalyNotificationDetailPageLaunched();
  }
}
