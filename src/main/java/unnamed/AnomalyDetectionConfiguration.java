/*
 * Declares the getters of the anomaly detection flags (double thresholds, scores and coefficients;
 * long durations, counts and modes; boolean switches; two allowlists; three snooze interval lists;
 * five strings) and then re-exposes many of them through default methods under the names the
 * detectors and handlers read. Each default method returns the value of exactly one abstract
 * getter unchanged, except windowMs, which converts days to milliseconds. An implementation
 * therefore supplies only the abstract getters, and changing what a getter returns changes every
 * alias over it. The interface holds no state of its own.
 */
package unnamed;

/**
 * The anomaly detection flags (AnomalyDetectionFlagsImpl), and below them the names some callers
 * read them under.
 */
public interface AnomalyDetectionConfiguration {
  /**
   * The V2 NonMittd consume power threshold of the higher-than-usual background pass is read as
   * tunedForegroundMinUsage. Its drain rate partner on the next line is read as
   * tunedForegroundMinRate.
   */
  double getAppHigherThanUsualBackgroundV2NonMittdConsumePowerThreshold();
  double getAppHigherThanUsualBackgroundV2NonMittdDrainRateThreshold();
  /**
   * From here to the foreground service drain rate threshold are the higher-than-usual scoring
   * inputs of two passes. The screenTime* aliases read the foreground ones, and the background*
   * aliases read the foreground service ones.
   */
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
  /**
   * No default method in this interface reads the interquartile range coefficient or the minimal
   * slot count further down.
   */
  double getAppHigherThanUsualInterquartileRangeCoefficient();
  /**
   * Read as backgroundPowerThreshold by the unrestricted-mode reminder. The long duration
   * threshold that pairs with it is read as minUnrestrictedDuration.
   */
  double getAppUnrestrictedModeReminderHighConsumePowerThreshold();
  /**
   * Hold ratio thresholds of the wake lock detector. The plain background and total ones are read
   * by getDefaultRatio and getTotalDefaultRatio. The V2 CanMittd ones are read by getChargingRatio
   * and getTotalChargingRatioReliable, and the V2 NonMittd ones by getDefaultChargingRatio and
   * getTotalChargingRatioDefault.
   */
  double getAppWakeLockBackgroundDurationHoldRatioThreshold();
  double getAppWakeLockBackgroundDurationHoldRatioV2CanMittdThreshold();
  double getAppWakeLockBackgroundDurationHoldRatioV2NonMittdThreshold();
  double getAppWakeLockTotalDurationHoldRatioThreshold();
  double getAppWakeLockTotalDurationHoldRatioV2CanMittdThreshold();
  double getAppWakeLockTotalDurationHoldRatioV2NonMittdThreshold();
  /**
   * Read as getMinHoldRatio, alongside isAppInfoEnabled for the same detector.
   */
  double getApplicationInfoConsumePowerThreshold();
  /**
   * The brightness and screen timeout anomaly scores have no alias. The display drain and settings
   * thresholds beside them are read by getDrainRateThreshold, getBrightnessThreshold and
   * screenTimeoutDrainRateThreshold.
   */
  double getBrightnessAnomalyScore();
  double getBrightnessDisplayDrainThreshold();
  double getBrightnessSettingsThreshold();
  /**
   * The reliability check reads this value as minAnomalousFraction. The MITTD threshold on the
   * next line is read as maxDrainRatio, both unchanged.
   */
  double getMittdReliabilityThreshold();
  double getMittdThreshold();
  /**
   * Base score of the always-high background pass, read as getBaseScore. Its consume power and
   * drain rate coefficients further down are read by getWeight and getScale.
   */
  double getAppAlwaysHighBackgroundBaseScore();
  double getScreenTimeoutAnomalyScore();
  double getScreenTimeoutDisplayDrainThreshold();
  /**
   * getDumpWindowMs, getLongWakeLockWindowMs and getMinDurationMs return this value and the two
   * wake lock dump values below with no conversion, so each keeps whatever unit its flag carries.
   */
  long getAnomalyDetectionDumpIntervalMs();
  /**
   * These are the always-high detector's opt mode mitigation and smart battery bucket timeouts.
   * getMitigationOffsetMs returns the first and getRecordOffsetMs the second.
   */
  long getAppAlwaysHighBackgroundOptModeMitigationTimeoutMs();
  long getAppAlwaysHighBackgroundSmartBatteryBucketTimeoutMs();
  long getAppAlwaysHighBackgroundUsageTimeThreshold();
  long getAppAlwaysHighForegroundServiceUsageTimeThreshold();
  long getAppAlwaysHighForegroundUsageTimeThreshold();
  /**
   * Read as getOptimizationMode and passed through as a long, with no narrowing inside this
   * interface.
   */
  long getAppAnomalyMitigatingOptMode();
  /**
   * These are the higher-than-usual background pass timeouts.
   * optimizationModeMitigationDurationMillis reads the opt mode one, and
   * highUsageRecordDurationMillis reads the smart battery bucket one.
   */
  long getAppHigherThanUsualBackgroundOptModeMitigationTimeoutMs();
  long getAppHigherThanUsualBackgroundSmartBatteryBucketTimeoutMs();
  long getAppHigherThanUsualBackgroundUsageTimeThreshold();
  long getAppHigherThanUsualForegroundServiceUsageTimeThreshold();
  long getAppHigherThanUsualForegroundUsageTimeThreshold();
  long getAppHigherThanUsualMinimalSlotCount();
  long getAppUnrestrictedModeReminderLongDurationThreshold();
  /**
   * No alias here reads the background or total hold ratio detection min interval.
   */
  long getAppWakeLockBackgroundDurationHoldRatioDetectionMinInterval();
  /**
   * Read as getBackgroundHoldingDurationThresholdMs.
   */
  long getAppWakeLockBackgroundHoldingDurationThreshold();
  /**
   * There are two retention values. getCutoffWindowMs returns this wake lock one, while
   * getDataRetentionThreshold below has no alias.
   */
  long getAppWakeLockDataRetentionThreshold();
  long getAppWakeLockDumpIntervalMs();
  long getAppWakeLockDumpMinTotalDurationMs();
  long getAppWakeLockTotalDurationHoldRatioDetectionMinInterval();
  /**
   * Read as getPriorityLevel, the source category of the brightness tip.
   */
  long getBrightnessDetectionTargetSourceCategory();
  long getDataRetentionThreshold();
  /**
   * No alias reads the dynamic threshold condition type or the plain minimum battery level on the
   * next line. Of the three ToSkip battery levels further down, the opt mode one is read as
   * getBatteryLevelThreshold and the smart battery one as getAnomalyThreshold. The app stop one
   * has no alias.
   */
  long getDynamicThresholdConditionType();
  long getMinBatteryLevelThreshold();
  double getAppAlwaysHighBackgroundConsumePowerScoreCoefficient();
  /**
   * There are four MITTD switches. isMittdMeetEnabled reads the opt mode one and
   * isSmartBatteryEnabled reads the smart battery bucket one. The general and app stop switches
   * have no alias.
   */
  boolean getCheckMittdEnabled();
  boolean getCheckMittdForAppStopEnabled();
  boolean getCheckMittdForOptModeMitigationEnabled();
  boolean getCheckMittdForSmartBatteryBucketEnabled();
  /**
   * isSwaaLoggingEnabled returns this switch. The general clearcut logging switch on the next line
   * has no alias, unlike the unrestricted-mode reminder one, which is read as
   * isAnomalyLoggingEnabled.
   */
  boolean getCheckSwaaCheckboxEnabled();
  boolean getClearcutLoggingEnabled();
  boolean getIsMittdReliabilityLoggingEnabled();
  /**
   * useScreenTimeoutSettings returns this switch. isScreenTimeoutNotificationEnabled,
   * isScreenTimeoutDetectionEnabled and shouldSkipScreenTimeoutResult read the next three, in that
   * order.
   */
  boolean getScreenTimeoutAnomalyNotificationDetailPageLaunched();
  boolean getScreenTimeoutAnomalyNotificationEnabled();
  boolean getScreenTimeoutDetectionEnabled();
  boolean getScreenTimeoutDetectionSkipResultEnabled();
  /**
   * isForceStopEnabled and isKillBackgroundEnabled read the first two of the wake lock action
   * switches. The six bucket and opt mode mitigation switches below are read by the isBugreport*
   * and isMitigation* aliases. The bugreport action switch has no alias.
   */
  boolean getWakelockAnomalyForceStopPackageEnabled();
  boolean getWakelockAnomalyKillBackgroundProcessEnabled();
  boolean getWakelockBackgroundLongHoldingBucketMitigationEnabled();
  boolean getWakelockBackgroundLongHoldingOptModeMitigationEnabled();
  boolean getWakelockBugreportActionEnabled();
  boolean getWakelockHighBackgroundHoldRatioBucketMitigationEnabled();
  boolean getWakelockHighBackgroundHoldRatioOptModeMitigationEnabled();
  boolean getWakelockHighTotalHoldRatioBucketMitigationEnabled();
  boolean getWakelockHighTotalHoldRatioOptModeMitigationEnabled();
  /**
   * Always-high background thresholds. getDefaultScore, getHighBatteryScore and getLowBatteryScore
   * read the plain, V2 CanMittd and V2 NonMittd consume power thresholds. getDefaultWeight,
   * getHighBatteryWeight and getLowBatteryWeight read the matching drain rate thresholds.
   */
  double getAppAlwaysHighBackgroundConsumePowerThreshold();
  double getAppAlwaysHighBackgroundDrainRateScoreCoefficient();
  double getAppAlwaysHighBackgroundDrainRateThreshold();
  double getAppAlwaysHighBackgroundV2CanMittdConsumePowerThreshold();
  double getAppAlwaysHighBackgroundV2CanMittdDrainRateThreshold();
  double getAppAlwaysHighBackgroundV2NonMittdConsumePowerThreshold();
  double getAppAlwaysHighBackgroundV2NonMittdDrainRateThreshold();
  /**
   * These are the always-high foreground and foreground service scoring inputs. The getScreenTime*
   * aliases read the foreground ones. The getBackground* aliases, apart from
   * getBackgroundDurationThresholdMs, read the foreground service ones;
   * getBackgroundDurationThresholdMs reads the background usage time threshold.
   */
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
  /**
   * Higher-than-usual background inputs, read by foregroundBaseScore, foregroundUsageWeight,
   * foregroundMinUsage, foregroundRateWeight and foregroundMinRate in that order. The V2 CanMittd
   * pair below is read by allowedForegroundMinUsage and allowedForegroundMinRate.
   */
  double getAppHigherThanUsualBackgroundBaseScore();
  double getAppHigherThanUsualBackgroundConsumePowerScoreCoefficient();
  double getAppHigherThanUsualBackgroundConsumePowerThreshold();
  double getAppHigherThanUsualBackgroundDrainRateScoreCoefficient();
  double getAppHigherThanUsualBackgroundDrainRateThreshold();
  double getAppHigherThanUsualBackgroundV2CanMittdConsumePowerThreshold();
  double getAppHigherThanUsualBackgroundV2CanMittdDrainRateThreshold();
  /**
   * The skip-anomaly-detection allowlist has no alias. The unrestricted detection prefix allowlist
   * is read as packagePrefixAllowlist.
   */
  AllowlistFlag getAllowlistSkipAnomalyDetection();
  AllowlistFlag getAppUnrestrictedDetectionPrefixAllowlist();
  /**
   * None of the three snooze interval lists is read by an alias in this interface.
   */
  IntervalList getAppUnrestrictedModeReminderSnoozeIntervals();
  IntervalList getBrightnessAnomalyNotificationSnoozeIntervals();
  IntervalList getScreenTimeoutAnomalyNotificationSnoozeIntervals();
  /**
   * getSourceName returns this brightness highlight key, and getOwnerName returns the brightness
   * fragment. screenTimeoutTipTitle returns the screen timeout fragment and getPackageFilter the
   * bugreport regexp. The screen timeout highlight key has no alias.
   */
  String getBrightnessDetectionHighlightKey();
  String getBrightnessDetectionTargetFragment();
  String getScreenTimeoutDetectionHighlightKey();
  String getScreenTimeoutDetectionTargetFragment();
  String getWakelockBugreportSectionRegexpFilter();
  /**
   * This global switch is read as isProviderEnabled, and the notification switch after it as
   * isAnomalyNotificationEnabled. isAnomalyDetectionEnabled returns the always-high detection
   * switch, not this one. The two configure-settings switches have no alias.
   */
  boolean getAnomalyDetectionEnabled();
  boolean getAnomalyDetectionNotificationEnabled();
  boolean getAnomalyNotificationConfigureSettingsEnabled();
  boolean getAnomalyTipsCardConfigureSettingsEnabled();
  /**
   * The always-high V2 switch and the higher-than-usual V2 switch further down have no alias.
   */
  boolean getAppAlwaysHighBackgroundV2Enabled();
  long getMinBatteryLevelThresholdToSkipAppStop();
  long getMinBatteryLevelThresholdToSkipOptModeMitigation();
  long getMinBatteryLevelThresholdToSkipSmartBatteryBucket();
  /**
   * minSampleCount returns this minimum day count unchanged. windowMs converts the window days on
   * the next line to milliseconds.
   */
  long getMittdReliabilityMinimumDays();
  long getMittdReliabilityWindowDays();
  /**
   * The suggested timeout has no alias. screenTimeoutTipPriority and screenTimeoutSettingThreshold
   * read the two values after it.
   */
  long getScreenTimeoutDetectionSuggestedTimeoutMillis();
  long getScreenTimeoutDetectionTargetSourceCategory();
  long getScreenTimeoutSettingsThreshold();
  /**
   * windowStartOffsetMs and windowEndOffsetMs return these bucket and opt mode mitigation
   * timeouts. getCooldownMs returns the bugreport cooldown below.
   */
  long getWakelockAnomalyBucketMitigationTimeoutMs();
  long getWakelockAnomalyOptModeMitigationTimeoutMs();
  long getWakelockBugreportCooldownThresholdMs();
  /**
   * isAnomalyDetectionEnabled, isResultSkipped and isRecordEntryEnabled read the first three
   * always-high switches. The always-high opt mode mitigation switch has no alias.
   */
  boolean getAppAlwaysHighDetectionEnabled();
  boolean getAppAlwaysHighDetectionSkipResultEnabled();
  boolean getAppAlwaysHighLimitToSmartBatteryBucketEnabled();
  boolean getAppAlwaysHighOptModeMitigationEnabled();
  boolean getAppHigherThanUsualBackgroundV2Enabled();
  /**
   * These four switches are read by isAppHigherThanUsualEnabled,
   * isAppHigherThanUsualResultSkipped, isHighUsageRecordingEnabled and
   * isOptimizationModeMitigationEnabled, in that order.
   */
  boolean getAppHigherThanUsualDetectionEnabled();
  boolean getAppHigherThanUsualDetectionSkipResultEnabled();
  boolean getAppHigherThanUsualLimitToSmartBatteryBucketEnabled();
  boolean getAppHigherThanUsualOptModeMitigationEnabled();
  /**
   * Of the four unrestricted-mode switches, only the clearcut logging one and the detection one
   * have aliases: isAnomalyLoggingEnabled and isUnrestrictedModeDetectionEnabled.
   */
  boolean getAppUnrestrictedModePeriodicDetectionEnabled();
  boolean getAppUnrestrictedModeReminderClearcutLoggingEnabled();
  boolean getAppUnrestrictedModeReminderDetectionEnabled();
  boolean getAppUnrestrictedModeReminderEnabled();
  /**
   * isDetectionEnabled, isChargingAwareRatioEnabled and useTotalChargingAware read the wake lock
   * detection switch and the two V2 switches. The per-check detection switches and the wake lock
   * clearcut logging switch have no alias.
   */
  boolean getAppWakeLockBackgroundDurationHoldRatioDetectionEnabled();
  boolean getAppWakeLockBackgroundDurationHoldRatioV2Enabled();
  boolean getAppWakeLockBackgroundHoldingDurationDetectionEnabled();
  boolean getAppWakeLockClearcutLoggingEnabled();
  boolean getAppWakeLockDetectionEnabled();
  boolean getAppWakeLockTotalDurationHoldRatioDetectionEnabled();
  boolean getAppWakeLockTotalDurationHoldRatioV2Enabled();
  /**
   * These six switches are read, in order, by isAppInfoEnabled, isStorageEnabled,
   * isBrightnessNotifyEnabled, isBrightnessEnabled, isBrightnessResultSkipped and
   * isBrightnessCheckDisabled.
   */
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

  // The names below are the flags above as the detectors and action handlers read them. In the
  // app detectors the first pass (codes 3/4, screen time) is the foreground one, the second
  // (codes 9/10) the foreground service one, the third (codes 5/6, with V2 thresholds, recording
  // and mitigation) the background one; "allowed"/"high battery"/"charging" thresholds are the V2
  // CanMittd ones (Utils.isAllowedForMode true), "tuned"/"low battery"/"default charging" the V2
  // NonMittd ones. A usage threshold or weight is the consume power one, a rate the drain rate one.
  default boolean isAppHigherThanUsualEnabled() { return getAppHigherThanUsualDetectionEnabled(); }
  default boolean isAppHigherThanUsualResultSkipped() { return getAppHigherThanUsualDetectionSkipResultEnabled(); }
  default long screenTimeMinDurationMillis() { return getAppHigherThanUsualForegroundUsageTimeThreshold(); }
  default double screenTimeMinUsage() { return getAppHigherThanUsualForegroundConsumePowerThreshold(); }
  default double screenTimeMinRate() { return getAppHigherThanUsualForegroundDrainRateThreshold(); }
  default double screenTimeBaseScore() { return getAppHigherThanUsualForegroundBaseScore(); }
  default double screenTimeUsageWeight() { return getAppHigherThanUsualForegroundConsumePowerScoreCoefficient(); }
  default double screenTimeRateWeight() { return getAppHigherThanUsualForegroundDrainRateScoreCoefficient(); }
  default long backgroundMinDurationMillis() { return getAppHigherThanUsualForegroundServiceUsageTimeThreshold(); }
  default double backgroundMinUsage() { return getAppHigherThanUsualForegroundServiceConsumePowerThreshold(); }
  default double backgroundMinRate() { return getAppHigherThanUsualForegroundServiceDrainRateThreshold(); }
  default double backgroundBaseScore() { return getAppHigherThanUsualForegroundServiceBaseScore(); }
  default double backgroundUsageWeight() { return getAppHigherThanUsualForegroundServiceConsumePowerScoreCoefficient(); }
  default double backgroundRateWeight() { return getAppHigherThanUsualForegroundServiceDrainRateScoreCoefficient(); }
  default long foregroundMinDurationMillis() { return getAppHigherThanUsualBackgroundUsageTimeThreshold(); }
  default double allowedForegroundMinUsage() { return getAppHigherThanUsualBackgroundV2CanMittdConsumePowerThreshold(); }
  default double tunedForegroundMinUsage() { return getAppHigherThanUsualBackgroundV2NonMittdConsumePowerThreshold(); }
  default double foregroundMinUsage() { return getAppHigherThanUsualBackgroundConsumePowerThreshold(); }
  default double allowedForegroundMinRate() { return getAppHigherThanUsualBackgroundV2CanMittdDrainRateThreshold(); }
  default double tunedForegroundMinRate() { return getAppHigherThanUsualBackgroundV2NonMittdDrainRateThreshold(); }
  default double foregroundMinRate() { return getAppHigherThanUsualBackgroundDrainRateThreshold(); }
  default double foregroundBaseScore() { return getAppHigherThanUsualBackgroundBaseScore(); }
  default double foregroundUsageWeight() { return getAppHigherThanUsualBackgroundConsumePowerScoreCoefficient(); }
  default double foregroundRateWeight() { return getAppHigherThanUsualBackgroundDrainRateScoreCoefficient(); }
  /** The smart battery (standby bucket) entry is the "high usage record". */
  default boolean isHighUsageRecordingEnabled() { return getAppHigherThanUsualLimitToSmartBatteryBucketEnabled(); }
  default long highUsageRecordDurationMillis() { return getAppHigherThanUsualBackgroundSmartBatteryBucketTimeoutMs(); }
  default boolean isOptimizationModeMitigationEnabled() { return getAppHigherThanUsualOptModeMitigationEnabled(); }
  default long optimizationModeMitigationDurationMillis() { return getAppHigherThanUsualBackgroundOptModeMitigationTimeoutMs(); }

  /** The app always high detector's own switch. */
  default boolean isAnomalyDetectionEnabled() { return getAppAlwaysHighDetectionEnabled(); }
  default boolean isResultSkipped() { return getAppAlwaysHighDetectionSkipResultEnabled(); }
  default long getScreenTimeThresholdMs() { return getAppAlwaysHighForegroundUsageTimeThreshold(); }
  default double getScreenTimeRatioThreshold() { return getAppAlwaysHighForegroundConsumePowerThreshold(); }
  default double getScreenTimeBatteryThreshold() { return getAppAlwaysHighForegroundDrainRateThreshold(); }
  default double getScreenTimeBaseScore() { return getAppAlwaysHighForegroundBaseScore(); }
  default double getScreenTimeWeight() { return getAppAlwaysHighForegroundConsumePowerScoreCoefficient(); }
  default double getScreenTimeScale() { return getAppAlwaysHighForegroundDrainRateScoreCoefficient(); }
  default long getBackgroundTimeThresholdMs() { return getAppAlwaysHighForegroundServiceUsageTimeThreshold(); }
  default double getBackgroundRatioThreshold() { return getAppAlwaysHighForegroundServiceConsumePowerThreshold(); }
  default double getBackgroundBatteryThreshold() { return getAppAlwaysHighForegroundServiceDrainRateThreshold(); }
  default double getBackgroundBaseScore() { return getAppAlwaysHighForegroundServiceBaseScore(); }
  default double getBackgroundWeight() { return getAppAlwaysHighForegroundServiceConsumePowerScoreCoefficient(); }
  default double getBackgroundScale() { return getAppAlwaysHighForegroundServiceDrainRateScoreCoefficient(); }
  default long getBackgroundDurationThresholdMs() { return getAppAlwaysHighBackgroundUsageTimeThreshold(); }
  default double getHighBatteryScore() { return getAppAlwaysHighBackgroundV2CanMittdConsumePowerThreshold(); }
  default double getLowBatteryScore() { return getAppAlwaysHighBackgroundV2NonMittdConsumePowerThreshold(); }
  default double getDefaultScore() { return getAppAlwaysHighBackgroundConsumePowerThreshold(); }
  default double getHighBatteryWeight() { return getAppAlwaysHighBackgroundV2CanMittdDrainRateThreshold(); }
  default double getLowBatteryWeight() { return getAppAlwaysHighBackgroundV2NonMittdDrainRateThreshold(); }
  default double getDefaultWeight() { return getAppAlwaysHighBackgroundDrainRateThreshold(); }
  default double getBaseScore() { return getAppAlwaysHighBackgroundBaseScore(); }
  default double getWeight() { return getAppAlwaysHighBackgroundConsumePowerScoreCoefficient(); }
  default double getScale() { return getAppAlwaysHighBackgroundDrainRateScoreCoefficient(); }
  default boolean isRecordEntryEnabled() { return getAppAlwaysHighLimitToSmartBatteryBucketEnabled(); }
  default long getRecordOffsetMs() { return getAppAlwaysHighBackgroundSmartBatteryBucketTimeoutMs(); }
  default long getMitigationOffsetMs() { return getAppAlwaysHighBackgroundOptModeMitigationTimeoutMs(); }

  // App wake lock detector. Its three checks are the background holding duration (long holding),
  // the background hold ratio and the total hold ratio; the bucket entry is "record", the opt mode
  // mitigation "mitigation".
  default boolean isDetectionEnabled() { return getAppWakeLockDetectionEnabled(); }
  default long getBackgroundHoldingDurationThresholdMs() { return getAppWakeLockBackgroundHoldingDurationThreshold(); }
  default long windowStartOffsetMs() { return getWakelockAnomalyBucketMitigationTimeoutMs(); }
  default long windowEndOffsetMs() { return getWakelockAnomalyOptModeMitigationTimeoutMs(); }
  default boolean isForceStopEnabled() { return getWakelockAnomalyForceStopPackageEnabled(); }
  default boolean isKillBackgroundEnabled() { return getWakelockAnomalyKillBackgroundProcessEnabled(); }
  default boolean isBugreportEnabled() { return getWakelockBackgroundLongHoldingBucketMitigationEnabled(); }
  default boolean isMitigationEnabled() { return getWakelockBackgroundLongHoldingOptModeMitigationEnabled(); }
  default boolean isBugreportBackground() { return getWakelockHighBackgroundHoldRatioBucketMitigationEnabled(); }
  default boolean isMitigationBackground() { return getWakelockHighBackgroundHoldRatioOptModeMitigationEnabled(); }
  default boolean isBugreportTotal() { return getWakelockHighTotalHoldRatioBucketMitigationEnabled(); }
  default boolean isMitigationTotal() { return getWakelockHighTotalHoldRatioOptModeMitigationEnabled(); }
  default boolean isChargingAwareRatioEnabled() { return getAppWakeLockBackgroundDurationHoldRatioV2Enabled(); }
  default double getChargingRatio() { return getAppWakeLockBackgroundDurationHoldRatioV2CanMittdThreshold(); }
  default double getDefaultChargingRatio() { return getAppWakeLockBackgroundDurationHoldRatioV2NonMittdThreshold(); }
  default double getDefaultRatio() { return getAppWakeLockBackgroundDurationHoldRatioThreshold(); }
  default boolean useTotalChargingAware() { return getAppWakeLockTotalDurationHoldRatioV2Enabled(); }
  default double getTotalChargingRatioReliable() { return getAppWakeLockTotalDurationHoldRatioV2CanMittdThreshold(); }
  default double getTotalChargingRatioDefault() { return getAppWakeLockTotalDurationHoldRatioV2NonMittdThreshold(); }
  default double getTotalDefaultRatio() { return getAppWakeLockTotalDurationHoldRatioThreshold(); }
  /** The regular expression a package name must match for a bugreport action (empty: any). */
  default String getPackageFilter() { return getWakelockBugreportSectionRegexpFilter(); }
  default long getCooldownMs() { return getWakelockBugreportCooldownThresholdMs(); }

  // Opt mode mitigation handler.
  default boolean isMittdMeetEnabled() { return getCheckMittdForOptModeMitigationEnabled(); }
  default long getBatteryLevelThreshold() { return getMinBatteryLevelThresholdToSkipOptModeMitigation(); }
  default long getOptimizationMode() { return getAppAnomalyMitigatingOptMode(); }

  // MITTD reliability check (BatteryDrainAnomalyCheck): over the last window days, at least the
  // threshold fraction of days drains no more than the MITTD threshold per hour.
  default long windowMs() { return java.util.concurrent.TimeUnit.DAYS.toMillis(getMittdReliabilityWindowDays()); }
  default long minSampleCount() { return getMittdReliabilityMinimumDays(); }
  default double maxDrainRatio() { return getMittdThreshold(); }
  default double minAnomalousFraction() { return getMittdReliabilityThreshold(); }

  default boolean isAppInfoEnabled() { return getApplicationInfoDetectionEnabled(); }
  default double getMinHoldRatio() { return getApplicationInfoConsumePowerThreshold(); }
  default boolean isStorageEnabled() { return getBatteryStatsFrameworkStorageSizeDetectionEnabled(); }

  // Brightness and screen timeout detectors. A tip names the settings page (fragment), its
  // source category and the highlight key.
  default boolean isBrightnessEnabled() { return getBrightnessDetectionEnabled(); }
  default boolean isBrightnessCheckDisabled() { return getBrightnessDetectorWithAdaptiveBrightnessFactor(); }
  default double getDrainRateThreshold() { return getBrightnessDisplayDrainThreshold(); }
  default double getBrightnessThreshold() { return getBrightnessSettingsThreshold(); }
  default boolean isBrightnessNotifyEnabled() { return getBrightnessAnomalyNotificationEnabled(); }
  default boolean isBrightnessResultSkipped() { return getBrightnessDetectionSkipResultEnabled(); }
  default String getOwnerName() { return getBrightnessDetectionTargetFragment(); }
  default long getPriorityLevel() { return getBrightnessDetectionTargetSourceCategory(); }
  default String getSourceName() { return getBrightnessDetectionHighlightKey(); }
  default boolean isScreenTimeoutDetectionEnabled() { return getScreenTimeoutDetectionEnabled(); }
  default double screenTimeoutDrainRateThreshold() { return getScreenTimeoutDisplayDrainThreshold(); }
  default long screenTimeoutSettingThreshold() { return getScreenTimeoutSettingsThreshold(); }
  default boolean isScreenTimeoutNotificationEnabled() { return getScreenTimeoutAnomalyNotificationEnabled(); }
  default boolean shouldSkipScreenTimeoutResult() { return getScreenTimeoutDetectionSkipResultEnabled(); }
  default String screenTimeoutTipTitle() { return getScreenTimeoutDetectionTargetFragment(); }
  default long screenTimeoutTipPriority() { return getScreenTimeoutDetectionTargetSourceCategory(); }

  // Unrestricted-mode reminder detector.
  default boolean isUnrestrictedModeDetectionEnabled() { return getAppUnrestrictedModeReminderDetectionEnabled(); }
  default AllowlistFlag packagePrefixAllowlist() { return getAppUnrestrictedDetectionPrefixAllowlist(); }
  default long minUnrestrictedDuration() { return getAppUnrestrictedModeReminderLongDurationThreshold(); }
  default double backgroundPowerThreshold() { return getAppUnrestrictedModeReminderHighConsumePowerThreshold(); }
  default boolean isAnomalyLoggingEnabled() { return getAppUnrestrictedModeReminderClearcutLoggingEnabled(); }
}
