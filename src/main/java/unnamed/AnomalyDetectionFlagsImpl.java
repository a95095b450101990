/*
 * Holds a fixed set of anomaly-detection settings as static ConfigFlag fields and serves them
 * through the getters that AnomalyDetectionConfiguration requires. When the class is first
 * initialized, its static block builds one FlagBuilder and creates each flag from a prefixed
 * string key and a typed default: boolean, long, double, string, or an encoded text paired with a
 * ListConverter. Each getter then calls get() on its flag and casts the result to the type that
 * matches the factory method used. Primitive results are unboxed by Java, while AllowlistFlag,
 * IntervalList and String results are returned as they are. Instances have no fields of their own,
 * so every instance reads the same shared static flags. Java runs the static block to completion
 * before any getter can run.
 */
package unnamed;

/**
 * Declared final, and every getter is a final override. Because the class holds no instance state,
 * creating several instances changes nothing about what they return.
 */
public final class AnomalyDetectionFlagsImpl implements AnomalyDetectionConfiguration {
    @Deprecated
    public static final ConfigFlag allowlistSkipAnomalyDetection;
    /**
     * Created as a long flag, so its getter casts to Long.
     */
    @Deprecated
    public static final ConfigFlag anomalyDetectionDumpIntervalMs;
    @Deprecated
    public static final ConfigFlag anomalyDetectionEnabled;
    /**
     * The notification switch defaults to true even though the detection switch above it defaults
     * to false. This class reads the two independently and never combines them.
     */
    @Deprecated
    public static final ConfigFlag anomalyDetectionNotificationEnabled;
    /**
     * This pair of booleans has opposite defaults: notification configure-settings is true and
     * tips-card configure-settings is false.
     */
    @Deprecated
    public static final ConfigFlag anomalyNotificationConfigureSettingsEnabled;
    @Deprecated
    public static final ConfigFlag anomalyTipsCardConfigureSettingsEnabled;
    /**
     * Start of the always-high background group: a base score, a score coefficient and a threshold
     * each for consume power and drain rate, two timeouts, and a usage-time threshold. All are
     * doubles except the timeouts and the usage time, which are longs.
     */
    @Deprecated
    public static final ConfigFlag appAlwaysHighBackgroundBaseScore;
    @Deprecated
    public static final ConfigFlag appAlwaysHighBackgroundConsumePowerScoreCoefficient;
    @Deprecated
    public static final ConfigFlag appAlwaysHighBackgroundConsumePowerThreshold;
    @Deprecated
    public static final ConfigFlag appAlwaysHighBackgroundDrainRateScoreCoefficient;
    @Deprecated
    public static final ConfigFlag appAlwaysHighBackgroundDrainRateThreshold;
    @Deprecated
    public static final ConfigFlag appAlwaysHighBackgroundOptModeMitigationTimeoutMs;
    @Deprecated
    public static final ConfigFlag appAlwaysHighBackgroundSmartBatteryBucketTimeoutMs;
    @Deprecated
    public static final ConfigFlag appAlwaysHighBackgroundUsageTimeThreshold;
    /**
     * The V2 background variant splits each threshold into a CanMittd value and a NonMittd value.
     * A separate V2Enabled boolean sits between them, and the original single thresholds above
     * remain their own flags.
     */
    @Deprecated
    public static final ConfigFlag appAlwaysHighBackgroundV2CanMittdConsumePowerThreshold;
    @Deprecated
    public static final ConfigFlag appAlwaysHighBackgroundV2CanMittdDrainRateThreshold;
    @Deprecated
    public static final ConfigFlag appAlwaysHighBackgroundV2Enabled;
    @Deprecated
    public static final ConfigFlag appAlwaysHighBackgroundV2NonMittdConsumePowerThreshold;
    @Deprecated
    public static final ConfigFlag appAlwaysHighBackgroundV2NonMittdDrainRateThreshold;
    @Deprecated
    public static final ConfigFlag appAlwaysHighDetectionEnabled;
    @Deprecated
    public static final ConfigFlag appAlwaysHighDetectionSkipResultEnabled;
    /**
     * The foreground and foreground-service groups repeat the background layout: base score, two
     * coefficients, two thresholds and a long usage-time threshold. They have no V2 split and no
     * timeouts.
     */
    @Deprecated
    public static final ConfigFlag appAlwaysHighForegroundBaseScore;
    @Deprecated
    public static final ConfigFlag appAlwaysHighForegroundConsumePowerScoreCoefficient;
    @Deprecated
    public static final ConfigFlag appAlwaysHighForegroundConsumePowerThreshold;
    @Deprecated
    public static final ConfigFlag appAlwaysHighForegroundDrainRateScoreCoefficient;
    @Deprecated
    public static final ConfigFlag appAlwaysHighForegroundDrainRateThreshold;
    @Deprecated
    public static final ConfigFlag appAlwaysHighForegroundServiceBaseScore;
    @Deprecated
    public static final ConfigFlag appAlwaysHighForegroundServiceConsumePowerScoreCoefficient;
    @Deprecated
    public static final ConfigFlag appAlwaysHighForegroundServiceConsumePowerThreshold;
    @Deprecated
    public static final ConfigFlag appAlwaysHighForegroundServiceDrainRateScoreCoefficient;
    @Deprecated
    public static final ConfigFlag appAlwaysHighForegroundServiceDrainRateThreshold;
    @Deprecated
    public static final ConfigFlag appAlwaysHighForegroundServiceUsageTimeThreshold;
    @Deprecated
    public static final ConfigFlag appAlwaysHighForegroundUsageTimeThreshold;
    /**
     * Two booleans for always-high mitigation. The smart-battery-bucket limit and the opt-mode
     * mitigation are separate switches with their own keys.
     */
    @Deprecated
    public static final ConfigFlag appAlwaysHighLimitToSmartBatteryBucketEnabled;
    @Deprecated
    public static final ConfigFlag appAlwaysHighOptModeMitigationEnabled;
    /**
     * Stored as a long rather than an enum. Its getter returns the raw number with no range check.
     */
    @Deprecated
    public static final ConfigFlag appAnomalyMitigatingOptMode;
    /**
     * The higher-than-usual block mirrors the always-high block field for field. It adds an
     * interquartile-range coefficient (double) and a minimal slot count (long).
     */
    @Deprecated
    public static final ConfigFlag appHigherThanUsualBackgroundBaseScore;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualBackgroundConsumePowerScoreCoefficient;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualBackgroundConsumePowerThreshold;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualBackgroundDrainRateScoreCoefficient;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualBackgroundDrainRateThreshold;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualBackgroundOptModeMitigationTimeoutMs;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualBackgroundSmartBatteryBucketTimeoutMs;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualBackgroundUsageTimeThreshold;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualBackgroundV2CanMittdConsumePowerThreshold;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualBackgroundV2CanMittdDrainRateThreshold;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualBackgroundV2Enabled;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualBackgroundV2NonMittdConsumePowerThreshold;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualBackgroundV2NonMittdDrainRateThreshold;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualDetectionEnabled;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualDetectionSkipResultEnabled;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualForegroundBaseScore;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualForegroundConsumePowerScoreCoefficient;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualForegroundConsumePowerThreshold;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualForegroundDrainRateScoreCoefficient;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualForegroundDrainRateThreshold;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualForegroundServiceBaseScore;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualForegroundServiceConsumePowerScoreCoefficient;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualForegroundServiceConsumePowerThreshold;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualForegroundServiceDrainRateScoreCoefficient;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualForegroundServiceDrainRateThreshold;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualForegroundServiceUsageTimeThreshold;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualForegroundUsageTimeThreshold;
    /**
     * The only double in this file that is not named as a threshold, score or coefficient of power
     * or drain.
     */
    @Deprecated
    public static final ConfigFlag appHigherThanUsualInterquartileRangeCoefficient;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualLimitToSmartBatteryBucketEnabled;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualMinimalSlotCount;
    @Deprecated
    public static final ConfigFlag appHigherThanUsualOptModeMitigationEnabled;
    /**
     * The unrestricted-mode group mixes types: an encoded allowlist, several booleans, one double
     * threshold, one long duration and an encoded snooze-interval list.
     */
    @Deprecated
    public static final ConfigFlag appUnrestrictedDetectionPrefixAllowlist;
    @Deprecated
    public static final ConfigFlag appUnrestrictedModePeriodicDetectionEnabled;
    @Deprecated
    public static final ConfigFlag appUnrestrictedModeReminderClearcutLoggingEnabled;
    @Deprecated
    public static final ConfigFlag appUnrestrictedModeReminderDetectionEnabled;
    @Deprecated
    public static final ConfigFlag appUnrestrictedModeReminderEnabled;
    @Deprecated
    public static final ConfigFlag appUnrestrictedModeReminderHighConsumePowerThreshold;
    @Deprecated
    public static final ConfigFlag appUnrestrictedModeReminderLongDurationThreshold;
    @Deprecated
    public static final ConfigFlag appUnrestrictedModeReminderSnoozeIntervals;
    /**
     * The wake-lock group. Each of the background and total hold-ratio detections has a detection
     * switch, a minimum interval (long), a single ratio threshold (double) and a V2
     * CanMittd/NonMittd pair with its own V2 switch.
     */
    @Deprecated
    public static final ConfigFlag appWakeLockBackgroundDurationHoldRatioDetectionEnabled;
    @Deprecated
    public static final ConfigFlag appWakeLockBackgroundDurationHoldRatioDetectionMinInterval;
    @Deprecated
    public static final ConfigFlag appWakeLockBackgroundDurationHoldRatioThreshold;
    @Deprecated
    public static final ConfigFlag appWakeLockBackgroundDurationHoldRatioV2CanMittdThreshold;
    @Deprecated
    public static final ConfigFlag appWakeLockBackgroundDurationHoldRatioV2Enabled;
    @Deprecated
    public static final ConfigFlag appWakeLockBackgroundDurationHoldRatioV2NonMittdThreshold;
    /**
     * Background holding duration is a long threshold with its own switch, separate from the
     * hold-ratio checks.
     */
    @Deprecated
    public static final ConfigFlag appWakeLockBackgroundHoldingDurationDetectionEnabled;
    @Deprecated
    public static final ConfigFlag appWakeLockBackgroundHoldingDurationThreshold;
    @Deprecated
    public static final ConfigFlag appWakeLockClearcutLoggingEnabled;
    /**
     * Wake-lock retention, dump interval and dump minimum duration are longs, separate from the
     * general data retention flag further down.
     */
    @Deprecated
    public static final ConfigFlag appWakeLockDataRetentionThreshold;
    @Deprecated
    public static final ConfigFlag appWakeLockDetectionEnabled;
    @Deprecated
    public static final ConfigFlag appWakeLockDumpIntervalMs;
    @Deprecated
    public static final ConfigFlag appWakeLockDumpMinTotalDurationMs;
    @Deprecated
    public static final ConfigFlag appWakeLockTotalDurationHoldRatioDetectionEnabled;
    @Deprecated
    public static final ConfigFlag appWakeLockTotalDurationHoldRatioDetectionMinInterval;
    @Deprecated
    public static final ConfigFlag appWakeLockTotalDurationHoldRatioThreshold;
    @Deprecated
    public static final ConfigFlag appWakeLockTotalDurationHoldRatioV2CanMittdThreshold;
    @Deprecated
    public static final ConfigFlag appWakeLockTotalDurationHoldRatioV2Enabled;
    @Deprecated
    public static final ConfigFlag appWakeLockTotalDurationHoldRatioV2NonMittdThreshold;
    /**
     * The application-info pair: a double consume-power threshold and a boolean switch.
     */
    @Deprecated
    public static final ConfigFlag applicationInfoConsumePowerThreshold;
    @Deprecated
    public static final ConfigFlag applicationInfoDetectionEnabled;
    @Deprecated
    public static final ConfigFlag batteryStatsFrameworkStorageSizeDetectionEnabled;
    /**
     * The brightness group: notification switch, encoded snooze intervals, a double score,
     * detection switches, two strings naming a highlight key and a target fragment, a long source
     * category, and two double thresholds.
     */
    @Deprecated
    public static final ConfigFlag brightnessAnomalyNotificationEnabled;
    @Deprecated
    public static final ConfigFlag brightnessAnomalyNotificationSnoozeIntervals;
    @Deprecated
    public static final ConfigFlag brightnessAnomalyScore;
    @Deprecated
    public static final ConfigFlag brightnessDetectionEnabled;
    @Deprecated
    public static final ConfigFlag brightnessDetectionHighlightKey;
    @Deprecated
    public static final ConfigFlag brightnessDetectionSkipResultEnabled;
    @Deprecated
    public static final ConfigFlag brightnessDetectionTargetFragment;
    @Deprecated
    public static final ConfigFlag brightnessDetectionTargetSourceCategory;
    @Deprecated
    public static final ConfigFlag brightnessDetectorWithAdaptiveBrightnessFactor;
    @Deprecated
    public static final ConfigFlag brightnessDisplayDrainThreshold;
    @Deprecated
    public static final ConfigFlag brightnessSettingsThreshold;
    /**
     * The Mittd check group: one broad switch plus one per mitigation kind (app stop, opt mode,
     * smart battery bucket). Each is a separate boolean that this class never derives from the
     * others.
     */
    @Deprecated
    public static final ConfigFlag checkMittdEnabled;
    @Deprecated
    public static final ConfigFlag checkMittdForAppStopEnabled;
    @Deprecated
    public static final ConfigFlag checkMittdForOptModeMitigationEnabled;
    @Deprecated
    public static final ConfigFlag checkMittdForSmartBatteryBucketEnabled;
    @Deprecated
    public static final ConfigFlag checkSwaaCheckboxEnabled;
    @Deprecated
    public static final ConfigFlag clearcutLoggingEnabled;
    @Deprecated
    public static final ConfigFlag dataRetentionThreshold;
    @Deprecated
    public static final ConfigFlag dynamicThresholdConditionType;
    @Deprecated
    public static final ConfigFlag isMittdReliabilityLoggingEnabled;
    /**
     * Four battery-level thresholds, all longs: one general and one each to skip app stop,
     * opt-mode mitigation and smart-battery-bucket mitigation.
     */
    @Deprecated
    public static final ConfigFlag minBatteryLevelThreshold;
    @Deprecated
    public static final ConfigFlag minBatteryLevelThresholdToSkipAppStop;
    @Deprecated
    public static final ConfigFlag minBatteryLevelThresholdToSkipOptModeMitigation;
    @Deprecated
    public static final ConfigFlag minBatteryLevelThresholdToSkipSmartBatteryBucket;
    /**
     * The Mittd reliability settings: minimum days and window days as longs, a reliability ratio
     * as a double, and a separate double Mittd threshold.
     */
    @Deprecated
    public static final ConfigFlag mittdReliabilityMinimumDays;
    @Deprecated
    public static final ConfigFlag mittdReliabilityThreshold;
    @Deprecated
    public static final ConfigFlag mittdReliabilityWindowDays;
    @Deprecated
    public static final ConfigFlag mittdThreshold;
    /**
     * The screen-timeout group matches the brightness group, plus a suggested timeout (long). Its
     * settings threshold is a long here, whereas the brightness settings threshold is a double.
     */
    @Deprecated
    public static final ConfigFlag screenTimeoutAnomalyNotificationDetailPageLaunched;
    @Deprecated
    public static final ConfigFlag screenTimeoutAnomalyNotificationEnabled;
    @Deprecated
    public static final ConfigFlag screenTimeoutAnomalyNotificationSnoozeIntervals;
    @Deprecated
    public static final ConfigFlag screenTimeoutAnomalyScore;
    @Deprecated
    public static final ConfigFlag screenTimeoutDetectionEnabled;
    @Deprecated
    public static final ConfigFlag screenTimeoutDetectionHighlightKey;
    @Deprecated
    public static final ConfigFlag screenTimeoutDetectionSkipResultEnabled;
    @Deprecated
    public static final ConfigFlag screenTimeoutDetectionSuggestedTimeoutMillis;
    @Deprecated
    public static final ConfigFlag screenTimeoutDetectionTargetFragment;
    @Deprecated
    public static final ConfigFlag screenTimeoutDetectionTargetSourceCategory;
    @Deprecated
    public static final ConfigFlag screenTimeoutDisplayDrainThreshold;
    @Deprecated
    public static final ConfigFlag screenTimeoutSettingsThreshold;
    /**
     * The wake-lock mitigation group: two long timeouts, and booleans for force stop, background
     * kill, and bucket or opt-mode mitigation per anomaly kind.
     */
    @Deprecated
    public static final ConfigFlag wakelockAnomalyBucketMitigationTimeoutMs;
    @Deprecated
    public static final ConfigFlag wakelockAnomalyForceStopPackageEnabled;
    @Deprecated
    public static final ConfigFlag wakelockAnomalyKillBackgroundProcessEnabled;
    @Deprecated
    public static final ConfigFlag wakelockAnomalyOptModeMitigationTimeoutMs;
    @Deprecated
    public static final ConfigFlag wakelockBackgroundLongHoldingBucketMitigationEnabled;
    @Deprecated
    public static final ConfigFlag wakelockBackgroundLongHoldingOptModeMitigationEnabled;
    /**
     * The bug-report trio: an action switch, a long cooldown and a string section filter.
     */
    @Deprecated
    public static final ConfigFlag wakelockBugreportActionEnabled;
    @Deprecated
    public static final ConfigFlag wakelockBugreportCooldownThresholdMs;
    @Deprecated
    public static final ConfigFlag wakelockBugreportSectionRegexpFilter;
    @Deprecated
    public static final ConfigFlag wakelockHighBackgroundHoldRatioBucketMitigationEnabled;
    @Deprecated
    public static final ConfigFlag wakelockHighBackgroundHoldRatioOptModeMitigationEnabled;
    @Deprecated
    public static final ConfigFlag wakelockHighTotalHoldRatioBucketMitigationEnabled;
    @Deprecated
    public static final ConfigFlag wakelockHighTotalHoldRatioOptModeMitigationEnabled;

    static {
        // One builder serves every flag in this block. It is made by calling configure() and then
        // prepare() on a new FlagBuilder, and only the object that prepare() returns is kept. The
        // key string passed to each create call, not the Java field name, is what identifies a
        // flag, so renaming a field leaves its key untouched.
        FlagBuilder d = new FlagBuilder().configure().prepare();
        // An encoded flag takes the key, a new ListConverter(7) and a default given as encoded
        // text, which is passed through as-is. Its getter casts the result to AllowlistFlag, so
        // the converter and the cast must stay in step.
        allowlistSkipAnomalyDetection = d.createEncodedFlag("AnomalyDetectionConfiguration__allowlist_skip_anomaly_detection", new ListConverter(7), "Ch1jb20uZ29vZ2xlLmFuZHJvaWQuYXBwcy50dXJibwocY29tLmdvb2dsZS5hbmRyb2lkLmRlc2tjbG9jawodY29tLmdvb2dsZS5hbmRyb2lkLnJldGFpbGRlbW8");
        // Reading the value in milliseconds, as the key's suffix says, 777600000 / 86400000 = 9,
        // so the default is nine days.
        anomalyDetectionDumpIntervalMs = d.createLongFlag("AnomalyDetectionConfiguration__anomaly_detection_dump_interval_ms", 777600000L);
        // Defaults to false, while narrower switches such as brightness and screen-timeout
        // detection default to true.
        anomalyDetectionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__anomaly_detection_enabled", false);
        anomalyDetectionNotificationEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__anomaly_detection_notification_enabled", true);
        anomalyNotificationConfigureSettingsEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__anomaly_notification_configure_settings_enabled", true);
        anomalyTipsCardConfigureSettingsEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__anomaly_tips_card_configure_settings_enabled", false);
        // The background base score of 3200 is the largest always-high base. Foreground is 1200
        // and foreground service is 2200, so the order is 1200 < 2200 < 3200. Both background
        // score coefficients are 0.01.
        appAlwaysHighBackgroundBaseScore = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_base_score", 3200.0d);
        appAlwaysHighBackgroundConsumePowerScoreCoefficient = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_consume_power_score_coefficient", 0.01d);
        // The default consume-power threshold of 37.66 and drain-rate threshold of 332.99 are
        // repeated exactly by the V2 CanMittd flags. They stay separate flags, so changing one
        // default does not move the other.
        appAlwaysHighBackgroundConsumePowerThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_consume_power_threshold", 37.66d);
        appAlwaysHighBackgroundDrainRateScoreCoefficient = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_drain_rate_score_coefficient", 0.01d);
        appAlwaysHighBackgroundDrainRateThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_drain_rate_threshold", 332.99d);
        // 604800000 / 86400000 = 7, a seven-day default in milliseconds. The smart-battery-bucket
        // timeout, both higher-than-usual timeouts and both wake-lock mitigation timeouts share
        // this default.
        appAlwaysHighBackgroundOptModeMitigationTimeoutMs = d.createLongFlag("AnomalyDetectionConfiguration__app_always_high_background_opt_mode_mitigation_timeout_ms", 604800000L);
        appAlwaysHighBackgroundSmartBatteryBucketTimeoutMs = d.createLongFlag("AnomalyDetectionConfiguration__app_always_high_background_smart_battery_bucket_timeout_ms", 604800000L);
        // Usage-time defaults are 10000 across the background, foreground and foreground-service
        // keys of both families. The keys carry no unit suffix.
        appAlwaysHighBackgroundUsageTimeThreshold = d.createLongFlag("AnomalyDetectionConfiguration__app_always_high_background_usage_time_threshold", 10000L);
        appAlwaysHighBackgroundV2CanMittdConsumePowerThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_v2_can_mittd_consume_power_threshold", 37.66d);
        appAlwaysHighBackgroundV2CanMittdDrainRateThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_v2_can_mittd_drain_rate_threshold", 332.99d);
        appAlwaysHighBackgroundV2Enabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_always_high_background_v2_enabled", true);
        // The NonMittd defaults are well below the CanMittd ones. 16.79 / 37.66 is about 0.45 for
        // consume power, and 92.8 / 332.99 is about 0.28 for drain rate.
        appAlwaysHighBackgroundV2NonMittdConsumePowerThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_v2_non_mittd_consume_power_threshold", 16.79d);
        appAlwaysHighBackgroundV2NonMittdDrainRateThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_v2_non_mittd_drain_rate_threshold", 92.8d);
        // Always-high detection defaults to off while skip-result defaults to on. The two are
        // independent booleans.
        appAlwaysHighDetectionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_always_high_detection_enabled", false);
        appAlwaysHighDetectionSkipResultEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_always_high_detection_skip_result_enabled", true);
        appAlwaysHighForegroundBaseScore = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_base_score", 1200.0d);
        appAlwaysHighForegroundConsumePowerScoreCoefficient = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_consume_power_score_coefficient", 0.01d);
        // The foreground thresholds of 296.32 and 1014.24 are far higher than the background ones
        // of 37.66 and 332.99.
        appAlwaysHighForegroundConsumePowerThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_consume_power_threshold", 296.32d);
        appAlwaysHighForegroundDrainRateScoreCoefficient = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_drain_rate_score_coefficient", 0.01d);
        appAlwaysHighForegroundDrainRateThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_drain_rate_threshold", 1014.24d);
        appAlwaysHighForegroundServiceBaseScore = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_service_base_score", 2200.0d);
        appAlwaysHighForegroundServiceConsumePowerScoreCoefficient = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_service_consume_power_score_coefficient", 0.01d);
        // For foreground service, the consume-power threshold of 70.43 is above the drain-rate
        // threshold of 56.39. In the background and foreground groups, the drain-rate default is
        // the larger one.
        appAlwaysHighForegroundServiceConsumePowerThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_service_consume_power_threshold", 70.43d);
        appAlwaysHighForegroundServiceDrainRateScoreCoefficient = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_service_drain_rate_score_coefficient", 0.01d);
        appAlwaysHighForegroundServiceDrainRateThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_service_drain_rate_threshold", 56.39d);
        appAlwaysHighForegroundServiceUsageTimeThreshold = d.createLongFlag("AnomalyDetectionConfiguration__app_always_high_foreground_service_usage_time_threshold", 10000L);
        appAlwaysHighForegroundUsageTimeThreshold = d.createLongFlag("AnomalyDetectionConfiguration__app_always_high_foreground_usage_time_threshold", 10000L);
        // Both always-high mitigation switches default to false, and so do the higher-than-usual
        // ones.
        appAlwaysHighLimitToSmartBatteryBucketEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_always_high_limit_to_smart_battery_bucket_enabled", false);
        appAlwaysHighOptModeMitigationEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_always_high_opt_mode_mitigation_enabled", false);
        // The default is 1. The getter returns it unchecked as a long, so readers must handle any
        // value the flag delivers.
        appAnomalyMitigatingOptMode = d.createLongFlag("AnomalyDetectionConfiguration__app_anomaly_mitigating_opt_mode", 1L);
        // Each higher-than-usual base score is 400 above its always-high counterpart: background
        // 3600 vs 3200, foreground 1600 vs 1200, foreground service 2600 vs 2200.
        appHigherThanUsualBackgroundBaseScore = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_base_score", 3600.0d);
        appHigherThanUsualBackgroundConsumePowerScoreCoefficient = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_consume_power_score_coefficient", 0.01d);
        // The higher-than-usual background thresholds of 8.45 and 40.7 are far below the
        // always-high values of 37.66 and 332.99. As in that family, the V2 CanMittd defaults
        // repeat them exactly.
        appHigherThanUsualBackgroundConsumePowerThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_consume_power_threshold", 8.45d);
        appHigherThanUsualBackgroundDrainRateScoreCoefficient = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_drain_rate_score_coefficient", 0.01d);
        appHigherThanUsualBackgroundDrainRateThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_drain_rate_threshold", 40.7d);
        appHigherThanUsualBackgroundOptModeMitigationTimeoutMs = d.createLongFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_opt_mode_mitigation_timeout_ms", 604800000L);
        appHigherThanUsualBackgroundSmartBatteryBucketTimeoutMs = d.createLongFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_smart_battery_bucket_timeout_ms", 604800000L);
        appHigherThanUsualBackgroundUsageTimeThreshold = d.createLongFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_usage_time_threshold", 10000L);
        appHigherThanUsualBackgroundV2CanMittdConsumePowerThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_v2_can_mittd_consume_power_threshold", 8.45d);
        appHigherThanUsualBackgroundV2CanMittdDrainRateThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_v2_can_mittd_drain_rate_threshold", 40.7d);
        appHigherThanUsualBackgroundV2Enabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_v2_enabled", true);
        // The NonMittd defaults of 1.81 and 6.19 sit below the CanMittd values of 8.45 and 40.7.
        appHigherThanUsualBackgroundV2NonMittdConsumePowerThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_v2_non_mittd_consume_power_threshold", 1.81d);
        appHigherThanUsualBackgroundV2NonMittdDrainRateThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_v2_non_mittd_drain_rate_threshold", 6.19d);
        appHigherThanUsualDetectionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_higher_than_usual_detection_enabled", false);
        appHigherThanUsualDetectionSkipResultEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_higher_than_usual_detection_skip_result_enabled", true);
        appHigherThanUsualForegroundBaseScore = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_base_score", 1600.0d);
        appHigherThanUsualForegroundConsumePowerScoreCoefficient = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_consume_power_score_coefficient", 0.01d);
        // Foreground thresholds of 75.52 and 219.62 are lower than the always-high foreground
        // values of 296.32 and 1014.24.
        appHigherThanUsualForegroundConsumePowerThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_consume_power_threshold", 75.52d);
        appHigherThanUsualForegroundDrainRateScoreCoefficient = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_drain_rate_score_coefficient", 0.01d);
        appHigherThanUsualForegroundDrainRateThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_drain_rate_threshold", 219.62d);
        appHigherThanUsualForegroundServiceBaseScore = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_service_base_score", 2600.0d);
        appHigherThanUsualForegroundServiceConsumePowerScoreCoefficient = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_service_consume_power_score_coefficient", 0.01d);
        // For foreground service, consume power (14.58) again exceeds drain rate (9.63), as in the
        // always-high family.
        appHigherThanUsualForegroundServiceConsumePowerThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_service_consume_power_threshold", 14.58d);
        appHigherThanUsualForegroundServiceDrainRateScoreCoefficient = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_service_drain_rate_score_coefficient", 0.01d);
        appHigherThanUsualForegroundServiceDrainRateThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_service_drain_rate_threshold", 9.63d);
        appHigherThanUsualForegroundServiceUsageTimeThreshold = d.createLongFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_service_usage_time_threshold", 10000L);
        appHigherThanUsualForegroundUsageTimeThreshold = d.createLongFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_usage_time_threshold", 10000L);
        // A double with default 1.5. The minimal slot count two lines below is a long with default
        // 6.
        appHigherThanUsualInterquartileRangeCoefficient = d.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_interquartile_range_coefficient", 1.5d);
        appHigherThanUsualLimitToSmartBatteryBucketEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_higher_than_usual_limit_to_smart_battery_bucket_enabled", false);
        appHigherThanUsualMinimalSlotCount = d.createLongFlag("AnomalyDetectionConfiguration__app_higher_than_usual_minimal_slot_count", 6L);
        appHigherThanUsualOptModeMitigationEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_higher_than_usual_opt_mode_mitigation_enabled", false);
        // Uses the same ListConverter(7) argument as the allowlist at the top, and its getter also
        // casts to AllowlistFlag. The encoded default is different text.
        appUnrestrictedDetectionPrefixAllowlist = d.createEncodedFlag("AnomalyDetectionConfiguration__app_unrestricted_detection_prefix_allowlist", new ListConverter(7), "CghhbmRyb2lkLgoMY29tLmFuZHJvaWQuCgtjb20uZ29vZ2xlLgoeYXUuY29tLnNoaWZ0eWplbGx5LnBvY2tldGNhc3RzCg5jb20ua2FrYW8udGFsawoeY29tLmxpZmUzNjAuYW5kcm9pZC5zYWZldHltYXBkChVjb20udGVzbGFtb3RvcnMudGVzbGEKE2NvbS50aGV0aWxlYXBwLnRpbGUKDmNoaXBvbG8ubmV0LnYz");
        appUnrestrictedModePeriodicDetectionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_periodic_detection_enabled", false);
        appUnrestrictedModeReminderClearcutLoggingEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_reminder_clearcut_logging_enabled", true);
        appUnrestrictedModeReminderDetectionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_reminder_detection_enabled", false);
        appUnrestrictedModeReminderEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_reminder_enabled", false);
        // A double with default 10.0, the only double in the unrestricted-mode group.
        appUnrestrictedModeReminderHighConsumePowerThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_reminder_high_consume_power_threshold", 10.0d);
        // 259200000 / 86400000 = 3, so the default is three days in milliseconds. The wake-lock
        // dump interval shares this number.
        appUnrestrictedModeReminderLongDurationThreshold = d.createLongFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_reminder_long_duration_threshold", 259200000L);
        // Snooze-interval flags use ListConverter(8) rather than 7, and their getters cast to
        // IntervalList. This default text differs from the brightness and screen-timeout snooze
        // defaults, which are identical to each other.
        appUnrestrictedModeReminderSnoozeIntervals = d.createEncodedFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_reminder_snooze_intervals", new ListConverter(8), "ChWAiLKgAoCQ+9MJgLDx+xyA4NSJ5Fs");
        appWakeLockBackgroundDurationHoldRatioDetectionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_wake_lock_background_duration_hold_ratio_detection_enabled", true);
        // 2700000 / 60000 = 45, so the default is a 45-minute minimum interval in milliseconds.
        appWakeLockBackgroundDurationHoldRatioDetectionMinInterval = d.createLongFlag("AnomalyDetectionConfiguration__app_wake_lock_background_duration_hold_ratio_detection_min_interval", 2700000L);
        // 0.0833333 is about 1/12. The V2 CanMittd default of 0.25 is three times that, and the V2
        // NonMittd default repeats 0.0833333.
        appWakeLockBackgroundDurationHoldRatioThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_wake_lock_background_duration_hold_ratio_threshold", 0.0833333d);
        appWakeLockBackgroundDurationHoldRatioV2CanMittdThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_wake_lock_background_duration_hold_ratio_v2_can_mittd_threshold", 0.25d);
        appWakeLockBackgroundDurationHoldRatioV2Enabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_wake_lock_background_duration_hold_ratio_v2_enabled", true);
        appWakeLockBackgroundDurationHoldRatioV2NonMittdThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_wake_lock_background_duration_hold_ratio_v2_non_mittd_threshold", 0.0833333d);
        appWakeLockBackgroundHoldingDurationDetectionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_wake_lock_background_holding_duration_detection_enabled", true);
        // 300000 / 60000 = 5, a five-minute default. The wake-lock dump minimum total duration
        // uses the same number.
        appWakeLockBackgroundHoldingDurationThreshold = d.createLongFlag("AnomalyDetectionConfiguration__app_wake_lock_background_holding_duration_threshold", 300000L);
        appWakeLockClearcutLoggingEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_wake_lock_clearcut_logging_enabled", true);
        // 1296000000 / 86400000 = 15, a fifteen-day default. The general data retention threshold
        // below has the same default as a separate flag.
        appWakeLockDataRetentionThreshold = d.createLongFlag("AnomalyDetectionConfiguration__app_wake_lock_data_retention_threshold", 1296000000L);
        appWakeLockDetectionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_wake_lock_detection_enabled", false);
        appWakeLockDumpIntervalMs = d.createLongFlag("AnomalyDetectionConfiguration__app_wake_lock_dump_interval_ms", 259200000L);
        appWakeLockDumpMinTotalDurationMs = d.createLongFlag("AnomalyDetectionConfiguration__app_wake_lock_dump_min_total_duration_ms", 300000L);
        // Total hold-ratio detection and its V2 switch both default to false, unlike the
        // background hold-ratio switches, which default to true.
        appWakeLockTotalDurationHoldRatioDetectionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_wake_lock_total_duration_hold_ratio_detection_enabled", false);
        // 9000000 / 60000 = 150, so the default is 150 minutes, more than three times the
        // 45-minute background interval.
        appWakeLockTotalDurationHoldRatioDetectionMinInterval = d.createLongFlag("AnomalyDetectionConfiguration__app_wake_lock_total_duration_hold_ratio_detection_min_interval", 9000000L);
        // 0.166667 is about 1/6, twice the background ratio of 0.0833333. Both V2 total-ratio
        // defaults repeat 0.166667.
        appWakeLockTotalDurationHoldRatioThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_wake_lock_total_duration_hold_ratio_threshold", 0.166667d);
        appWakeLockTotalDurationHoldRatioV2CanMittdThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_wake_lock_total_duration_hold_ratio_v2_can_mittd_threshold", 0.166667d);
        appWakeLockTotalDurationHoldRatioV2Enabled = d.createBooleanFlag("AnomalyDetectionConfiguration__app_wake_lock_total_duration_hold_ratio_v2_enabled", false);
        appWakeLockTotalDurationHoldRatioV2NonMittdThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__app_wake_lock_total_duration_hold_ratio_v2_non_mittd_threshold", 0.166667d);
        // A double with default 0.01. Its detection switch on the next line defaults to false.
        applicationInfoConsumePowerThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__application_info_consume_power_threshold", 0.01d);
        applicationInfoDetectionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__application_info_detection_enabled", false);
        batteryStatsFrameworkStorageSizeDetectionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__battery_stats_framework_storage_size_detection_enabled", false);
        brightnessAnomalyNotificationEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__brightness_anomaly_notification_enabled", true);
        // This encoded default is the same text as the screen-timeout snooze default. The two are
        // still separate flags, so editing one leaves the other unchanged.
        brightnessAnomalyNotificationSnoozeIntervals = d.createEncodedFlag("AnomalyDetectionConfiguration__brightness_anomaly_notification_snooze_intervals", new ListConverter(8), "Cg+AiLKgAoCQ+9MJgLDx+xw");
        // The brightness score default of 180.0 is above the screen-timeout score default of
        // 160.0.
        brightnessAnomalyScore = d.createDoubleFlag("AnomalyDetectionConfiguration__brightness_anomaly_score", 180.0d);
        brightnessDetectionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__brightness_detection_enabled", true);
        // A string flag, returned by its getter as String with no conversion.
        brightnessDetectionHighlightKey = d.createStringFlag("AnomalyDetectionConfiguration__brightness_detection_highlight_key", "auto_brightness_entry");
        brightnessDetectionSkipResultEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__brightness_detection_skip_result_enabled", false);
        // The default is a fully qualified class name passed as a plain string. Nothing here
        // checks that the class exists.
        brightnessDetectionTargetFragment = d.createStringFlag("AnomalyDetectionConfiguration__brightness_detection_target_fragment", "com.android.settings.DisplaySettings");
        // A long with default 46. The screen-timeout counterpart defaults to 1852.
        brightnessDetectionTargetSourceCategory = d.createLongFlag("AnomalyDetectionConfiguration__brightness_detection_target_source_category", 46L);
        brightnessDetectorWithAdaptiveBrightnessFactor = d.createBooleanFlag("AnomalyDetectionConfiguration__brightness_detector_with_adaptive_brightness_factor", false);
        // Both display-drain thresholds, for brightness and screen timeout, default to 0.0.
        brightnessDisplayDrainThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__brightness_display_drain_threshold", 0.0d);
        // A double with default 0.95, whereas the screen-timeout settings threshold is created as
        // a long. Each getter's cast matches its own create call.
        brightnessSettingsThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__brightness_settings_threshold", 0.95d);
        // The broad Mittd check defaults to true, while the three per-mitigation checks after it
        // default to false.
        checkMittdEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__check_mittd_enabled", true);
        checkMittdForAppStopEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__check_mittd_for_app_stop_enabled", false);
        checkMittdForOptModeMitigationEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__check_mittd_for_opt_mode_mitigation_enabled", false);
        checkMittdForSmartBatteryBucketEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__check_mittd_for_smart_battery_bucket_enabled", false);
        checkSwaaCheckboxEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__check_swaa_checkbox_enabled", false);
        clearcutLoggingEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__clearcut_logging_enabled", true);
        dataRetentionThreshold = d.createLongFlag("AnomalyDetectionConfiguration__data_retention_threshold", 1296000000L);
        // A long with default 2, returned unchecked by its getter.
        dynamicThresholdConditionType = d.createLongFlag("AnomalyDetectionConfiguration__dynamic_threshold_condition_type", 2L);
        isMittdReliabilityLoggingEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__is_mittd_reliability_logging_enabled", true);
        // The general battery-level threshold defaults to 70. Each of the three skip thresholds
        // after it defaults to 100.
        minBatteryLevelThreshold = d.createLongFlag("AnomalyDetectionConfiguration__min_battery_level_threshold", 70L);
        minBatteryLevelThresholdToSkipAppStop = d.createLongFlag("AnomalyDetectionConfiguration__min_battery_level_threshold_to_skip_app_stop", 100L);
        minBatteryLevelThresholdToSkipOptModeMitigation = d.createLongFlag("AnomalyDetectionConfiguration__min_battery_level_threshold_to_skip_opt_mode_mitigation", 100L);
        minBatteryLevelThresholdToSkipSmartBatteryBucket = d.createLongFlag("AnomalyDetectionConfiguration__min_battery_level_threshold_to_skip_smart_battery_bucket", 100L);
        // The window of 14 days is larger than the minimum of 5 days. The reliability ratio
        // defaults to 0.85 and the separate Mittd threshold to 5.3.
        mittdReliabilityMinimumDays = d.createLongFlag("AnomalyDetectionConfiguration__mittd_reliability_minimum_days", 5L);
        mittdReliabilityThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__mittd_reliability_threshold", 0.85d);
        mittdReliabilityWindowDays = d.createLongFlag("AnomalyDetectionConfiguration__mittd_reliability_window_days", 14L);
        mittdThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__mittd_threshold", 5.3d);
        // A boolean default false, read through a getter like the other switches.
        screenTimeoutAnomalyNotificationDetailPageLaunched = d.createBooleanFlag("AnomalyDetectionConfiguration__screen_timeout_anomaly_notification_detail_page_launched", false);
        screenTimeoutAnomalyNotificationEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__screen_timeout_anomaly_notification_enabled", true);
        screenTimeoutAnomalyNotificationSnoozeIntervals = d.createEncodedFlag("AnomalyDetectionConfiguration__screen_timeout_anomaly_notification_snooze_intervals", new ListConverter(8), "Cg+AiLKgAoCQ+9MJgLDx+xw");
        screenTimeoutAnomalyScore = d.createDoubleFlag("AnomalyDetectionConfiguration__screen_timeout_anomaly_score", 160.0d);
        screenTimeoutDetectionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__screen_timeout_detection_enabled", true);
        // The string default "60000" has the same digits as the long suggested timeout two lines
        // below. They are separate flags of different types, so changing one never changes the
        // other.
        screenTimeoutDetectionHighlightKey = d.createStringFlag("AnomalyDetectionConfiguration__screen_timeout_detection_highlight_key", "60000");
        screenTimeoutDetectionSkipResultEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__screen_timeout_detection_skip_result_enabled", false);
        // 60000 / 1000 = 60, a one-minute default in milliseconds.
        screenTimeoutDetectionSuggestedTimeoutMillis = d.createLongFlag("AnomalyDetectionConfiguration__screen_timeout_detection_suggested_timeout_millis", 60000L);
        screenTimeoutDetectionTargetFragment = d.createStringFlag("AnomalyDetectionConfiguration__screen_timeout_detection_target_fragment", "com.android.settings.display.ScreenTimeoutSettings");
        // A long with default 1852, returned unchecked.
        screenTimeoutDetectionTargetSourceCategory = d.createLongFlag("AnomalyDetectionConfiguration__screen_timeout_detection_target_source_category", 1852L);
        screenTimeoutDisplayDrainThreshold = d.createDoubleFlag("AnomalyDetectionConfiguration__screen_timeout_display_drain_threshold", 0.0d);
        // Created as a long with default 300000. The key has no unit suffix.
        screenTimeoutSettingsThreshold = d.createLongFlag("AnomalyDetectionConfiguration__screen_timeout_settings_threshold", 300000L);
        wakelockAnomalyBucketMitigationTimeoutMs = d.createLongFlag("AnomalyDetectionConfiguration__wakelock_anomaly_bucket_mitigation_timeout_ms", 604800000L);
        // The force-stop and background-kill switches for wake-lock anomalies both default to
        // false.
        wakelockAnomalyForceStopPackageEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_anomaly_force_stop_package_enabled", false);
        wakelockAnomalyKillBackgroundProcessEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_anomaly_kill_background_process_enabled", false);
        wakelockAnomalyOptModeMitigationTimeoutMs = d.createLongFlag("AnomalyDetectionConfiguration__wakelock_anomaly_opt_mode_mitigation_timeout_ms", 604800000L);
        // All six wake-lock mitigation switches, bucket and opt-mode for long holding, high
        // background ratio and high total ratio, default to false.
        wakelockBackgroundLongHoldingBucketMitigationEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_background_long_holding_bucket_mitigation_enabled", false);
        wakelockBackgroundLongHoldingOptModeMitigationEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_background_long_holding_opt_mode_mitigation_enabled", false);
        // The bug-report action defaults to off. Its cooldown of 86400000 / 86400000 = 1 day is a
        // separate long.
        wakelockBugreportActionEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_bugreport_action_enabled", false);
        wakelockBugreportCooldownThresholdMs = d.createLongFlag("AnomalyDetectionConfiguration__wakelock_bugreport_cooldown_threshold_ms", 86400000L);
        wakelockBugreportSectionRegexpFilter = d.createStringFlag("AnomalyDetectionConfiguration__wakelock_bugreport_section_regexp_filter", "");
        wakelockHighBackgroundHoldRatioBucketMitigationEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_high_background_hold_ratio_bucket_mitigation_enabled", false);
        wakelockHighBackgroundHoldRatioOptModeMitigationEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_high_background_hold_ratio_opt_mode_mitigation_enabled", false);
        wakelockHighTotalHoldRatioBucketMitigationEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_high_total_hold_ratio_bucket_mitigation_enabled", false);
        wakelockHighTotalHoldRatioOptModeMitigationEnabled = d.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_high_total_hold_ratio_opt_mode_mitigation_enabled", false);
    }

    /**
     * Each getter calls get() on its flag every time it runs and stores nothing in the instance,
     * then casts to the boxed type matching the create call. For double, long and boolean returns
     * Java unboxes the cast value, so a null from get() would throw NullPointerException, and a
     * value of another type would throw ClassCastException.
     */
    @Override
    public final double getAppHigherThanUsualBackgroundV2NonMittdConsumePowerThreshold() {
        return (Double) appHigherThanUsualBackgroundV2NonMittdConsumePowerThreshold.get();
    }

    @Override
    public final double getAppHigherThanUsualBackgroundV2NonMittdDrainRateThreshold() {
        return (Double) appHigherThanUsualBackgroundV2NonMittdDrainRateThreshold.get();
    }

    /**
     * The getters do not follow the field order, so find them by name rather than by position.
     */
    @Override
    public final double getAppHigherThanUsualForegroundBaseScore() {
        return (Double) appHigherThanUsualForegroundBaseScore.get();
    }

    @Override
    public final double getAppHigherThanUsualForegroundConsumePowerScoreCoefficient() {
        return (Double) appHigherThanUsualForegroundConsumePowerScoreCoefficient.get();
    }

    @Override
    public final double getAppHigherThanUsualForegroundConsumePowerThreshold() {
        return (Double) appHigherThanUsualForegroundConsumePowerThreshold.get();
    }

    @Override
    public final double getAppHigherThanUsualForegroundDrainRateScoreCoefficient() {
        return (Double) appHigherThanUsualForegroundDrainRateScoreCoefficient.get();
    }

    @Override
    public final double getAppHigherThanUsualForegroundDrainRateThreshold() {
        return (Double) appHigherThanUsualForegroundDrainRateThreshold.get();
    }

    @Override
    public final double getAppHigherThanUsualForegroundServiceBaseScore() {
        return (Double) appHigherThanUsualForegroundServiceBaseScore.get();
    }

    @Override
    public final double getAppHigherThanUsualForegroundServiceConsumePowerScoreCoefficient() {
        return (Double) appHigherThanUsualForegroundServiceConsumePowerScoreCoefficient.get();
    }

    @Override
    public final double getAppHigherThanUsualForegroundServiceConsumePowerThreshold() {
        return (Double) appHigherThanUsualForegroundServiceConsumePowerThreshold.get();
    }

    @Override
    public final double getAppHigherThanUsualForegroundServiceDrainRateScoreCoefficient() {
        return (Double) appHigherThanUsualForegroundServiceDrainRateScoreCoefficient.get();
    }

    @Override
    public final double getAppHigherThanUsualForegroundServiceDrainRateThreshold() {
        return (Double) appHigherThanUsualForegroundServiceDrainRateThreshold.get();
    }

    /**
     * Returns the interquartile-range coefficient unboxed, default 1.5.
     */
    @Override
    public final double getAppHigherThanUsualInterquartileRangeCoefficient() {
        return (Double) appHigherThanUsualInterquartileRangeCoefficient.get();
    }

    /**
     * The only double getter for the unrestricted-mode group.
     */
    @Override
    public final double getAppUnrestrictedModeReminderHighConsumePowerThreshold() {
        return (Double) appUnrestrictedModeReminderHighConsumePowerThreshold.get();
    }

    /**
     * Returns the single background hold-ratio threshold. The V2 CanMittd and NonMittd values have
     * their own getters just below.
     */
    @Override
    public final double getAppWakeLockBackgroundDurationHoldRatioThreshold() {
        return (Double) appWakeLockBackgroundDurationHoldRatioThreshold.get();
    }

    @Override
    public final double getAppWakeLockBackgroundDurationHoldRatioV2CanMittdThreshold() {
        return (Double) appWakeLockBackgroundDurationHoldRatioV2CanMittdThreshold.get();
    }

    @Override
    public final double getAppWakeLockBackgroundDurationHoldRatioV2NonMittdThreshold() {
        return (Double) appWakeLockBackgroundDurationHoldRatioV2NonMittdThreshold.get();
    }

    /**
     * Returns the single total hold-ratio threshold, default about 1/6.
     */
    @Override
    public final double getAppWakeLockTotalDurationHoldRatioThreshold() {
        return (Double) appWakeLockTotalDurationHoldRatioThreshold.get();
    }

    @Override
    public final double getAppWakeLockTotalDurationHoldRatioV2CanMittdThreshold() {
        return (Double) appWakeLockTotalDurationHoldRatioV2CanMittdThreshold.get();
    }

    @Override
    public final double getAppWakeLockTotalDurationHoldRatioV2NonMittdThreshold() {
        return (Double) appWakeLockTotalDurationHoldRatioV2NonMittdThreshold.get();
    }

    @Override
    public final double getApplicationInfoConsumePowerThreshold() {
        return (Double) applicationInfoConsumePowerThreshold.get();
    }

    /**
     * Brightness and screen-timeout scores come from separate flags, with defaults of 180.0 and
     * 160.0.
     */
    @Override
    public final double getBrightnessAnomalyScore() {
        return (Double) brightnessAnomalyScore.get();
    }

    @Override
    public final double getBrightnessDisplayDrainThreshold() {
        return (Double) brightnessDisplayDrainThreshold.get();
    }

    /**
     * Returns a double, while the screen-timeout settings getter further down returns a long.
     */
    @Override
    public final double getBrightnessSettingsThreshold() {
        return (Double) brightnessSettingsThreshold.get();
    }

    /**
     * The reliability ratio (default 0.85) and the Mittd threshold (default 5.3) are separate
     * doubles.
     */
    @Override
    public final double getMittdReliabilityThreshold() {
        return (Double) mittdReliabilityThreshold.get();
    }

    @Override
    public final double getMittdThreshold() {
        return (Double) mittdThreshold.get();
    }

    @Override
    public final double getAppAlwaysHighBackgroundBaseScore() {
        return (Double) appAlwaysHighBackgroundBaseScore.get();
    }

    @Override
    public final double getScreenTimeoutAnomalyScore() {
        return (Double) screenTimeoutAnomalyScore.get();
    }

    @Override
    public final double getScreenTimeoutDisplayDrainThreshold() {
        return (Double) screenTimeoutDisplayDrainThreshold.get();
    }

    /**
     * The first run of long getters. Each casts to Long, so its flag must stay a createLongFlag.
     */
    @Override
    public final long getAnomalyDetectionDumpIntervalMs() {
        return (Long) anomalyDetectionDumpIntervalMs.get();
    }

    @Override
    public final long getAppAlwaysHighBackgroundOptModeMitigationTimeoutMs() {
        return (Long) appAlwaysHighBackgroundOptModeMitigationTimeoutMs.get();
    }

    @Override
    public final long getAppAlwaysHighBackgroundSmartBatteryBucketTimeoutMs() {
        return (Long) appAlwaysHighBackgroundSmartBatteryBucketTimeoutMs.get();
    }

    @Override
    public final long getAppAlwaysHighBackgroundUsageTimeThreshold() {
        return (Long) appAlwaysHighBackgroundUsageTimeThreshold.get();
    }

    @Override
    public final long getAppAlwaysHighForegroundServiceUsageTimeThreshold() {
        return (Long) appAlwaysHighForegroundServiceUsageTimeThreshold.get();
    }

    @Override
    public final long getAppAlwaysHighForegroundUsageTimeThreshold() {
        return (Long) appAlwaysHighForegroundUsageTimeThreshold.get();
    }

    /**
     * Returns the raw long, default 1, with no validation.
     */
    @Override
    public final long getAppAnomalyMitigatingOptMode() {
        return (Long) appAnomalyMitigatingOptMode.get();
    }

    @Override
    public final long getAppHigherThanUsualBackgroundOptModeMitigationTimeoutMs() {
        return (Long) appHigherThanUsualBackgroundOptModeMitigationTimeoutMs.get();
    }

    @Override
    public final long getAppHigherThanUsualBackgroundSmartBatteryBucketTimeoutMs() {
        return (Long) appHigherThanUsualBackgroundSmartBatteryBucketTimeoutMs.get();
    }

    @Override
    public final long getAppHigherThanUsualBackgroundUsageTimeThreshold() {
        return (Long) appHigherThanUsualBackgroundUsageTimeThreshold.get();
    }

    @Override
    public final long getAppHigherThanUsualForegroundServiceUsageTimeThreshold() {
        return (Long) appHigherThanUsualForegroundServiceUsageTimeThreshold.get();
    }

    @Override
    public final long getAppHigherThanUsualForegroundUsageTimeThreshold() {
        return (Long) appHigherThanUsualForegroundUsageTimeThreshold.get();
    }

    /**
     * Returns the minimal slot count as a long, default 6.
     */
    @Override
    public final long getAppHigherThanUsualMinimalSlotCount() {
        return (Long) appHigherThanUsualMinimalSlotCount.get();
    }

    @Override
    public final long getAppUnrestrictedModeReminderLongDurationThreshold() {
        return (Long) appUnrestrictedModeReminderLongDurationThreshold.get();
    }

    @Override
    public final long getAppWakeLockBackgroundDurationHoldRatioDetectionMinInterval() {
        return (Long) appWakeLockBackgroundDurationHoldRatioDetectionMinInterval.get();
    }

    @Override
    public final long getAppWakeLockBackgroundHoldingDurationThreshold() {
        return (Long) appWakeLockBackgroundHoldingDurationThreshold.get();
    }

    @Override
    public final long getAppWakeLockDataRetentionThreshold() {
        return (Long) appWakeLockDataRetentionThreshold.get();
    }

    @Override
    public final long getAppWakeLockDumpIntervalMs() {
        return (Long) appWakeLockDumpIntervalMs.get();
    }

    @Override
    public final long getAppWakeLockDumpMinTotalDurationMs() {
        return (Long) appWakeLockDumpMinTotalDurationMs.get();
    }

    @Override
    public final long getAppWakeLockTotalDurationHoldRatioDetectionMinInterval() {
        return (Long) appWakeLockTotalDurationHoldRatioDetectionMinInterval.get();
    }

    /**
     * Returns the source category unchecked, default 46.
     */
    @Override
    public final long getBrightnessDetectionTargetSourceCategory() {
        return (Long) brightnessDetectionTargetSourceCategory.get();
    }

    @Override
    public final long getDataRetentionThreshold() {
        return (Long) dataRetentionThreshold.get();
    }

    /**
     * Returns the raw condition type, default 2.
     */
    @Override
    public final long getDynamicThresholdConditionType() {
        return (Long) dynamicThresholdConditionType.get();
    }

    /**
     * Only the general threshold (default 70) is read here. The three skip thresholds have their
     * own getters further down.
     */
    @Override
    public final long getMinBatteryLevelThreshold() {
        return (Long) minBatteryLevelThreshold.get();
    }

    /**
     * A double getter placed among the long and boolean getters. Its cast is still Double,
     * matching the field's createDoubleFlag call.
     */
    @Override
    public final double getAppAlwaysHighBackgroundConsumePowerScoreCoefficient() {
        return (Double) appAlwaysHighBackgroundConsumePowerScoreCoefficient.get();
    }

    /**
     * The first run of boolean getters. Each casts to Boolean and unboxes to a primitive boolean.
     */
    @Override
    public final boolean getCheckMittdEnabled() {
        return (Boolean) checkMittdEnabled.get();
    }

    @Override
    public final boolean getCheckMittdForAppStopEnabled() {
        return (Boolean) checkMittdForAppStopEnabled.get();
    }

    @Override
    public final boolean getCheckMittdForOptModeMitigationEnabled() {
        return (Boolean) checkMittdForOptModeMitigationEnabled.get();
    }

    @Override
    public final boolean getCheckMittdForSmartBatteryBucketEnabled() {
        return (Boolean) checkMittdForSmartBatteryBucketEnabled.get();
    }

    @Override
    public final boolean getCheckSwaaCheckboxEnabled() {
        return (Boolean) checkSwaaCheckboxEnabled.get();
    }

    @Override
    public final boolean getClearcutLoggingEnabled() {
        return (Boolean) clearcutLoggingEnabled.get();
    }

    @Override
    public final boolean getIsMittdReliabilityLoggingEnabled() {
        return (Boolean) isMittdReliabilityLoggingEnabled.get();
    }

    /**
     * Returns a boolean, default false, even though the name reads like an event rather than a
     * switch.
     */
    @Override
    public final boolean getScreenTimeoutAnomalyNotificationDetailPageLaunched() {
        return (Boolean) screenTimeoutAnomalyNotificationDetailPageLaunched.get();
    }

    @Override
    public final boolean getScreenTimeoutAnomalyNotificationEnabled() {
        return (Boolean) screenTimeoutAnomalyNotificationEnabled.get();
    }

    @Override
    public final boolean getScreenTimeoutDetectionEnabled() {
        return (Boolean) screenTimeoutDetectionEnabled.get();
    }

    @Override
    public final boolean getScreenTimeoutDetectionSkipResultEnabled() {
        return (Boolean) screenTimeoutDetectionSkipResultEnabled.get();
    }

    /**
     * The force-stop and background-kill getters read separate flags. Turning one on has no effect
     * on the other.
     */
    @Override
    public final boolean getWakelockAnomalyForceStopPackageEnabled() {
        return (Boolean) wakelockAnomalyForceStopPackageEnabled.get();
    }

    @Override
    public final boolean getWakelockAnomalyKillBackgroundProcessEnabled() {
        return (Boolean) wakelockAnomalyKillBackgroundProcessEnabled.get();
    }

    @Override
    public final boolean getWakelockBackgroundLongHoldingBucketMitigationEnabled() {
        return (Boolean) wakelockBackgroundLongHoldingBucketMitigationEnabled.get();
    }

    @Override
    public final boolean getWakelockBackgroundLongHoldingOptModeMitigationEnabled() {
        return (Boolean) wakelockBackgroundLongHoldingOptModeMitigationEnabled.get();
    }

    @Override
    public final boolean getWakelockBugreportActionEnabled() {
        return (Boolean) wakelockBugreportActionEnabled.get();
    }

    @Override
    public final boolean getWakelockHighBackgroundHoldRatioBucketMitigationEnabled() {
        return (Boolean) wakelockHighBackgroundHoldRatioBucketMitigationEnabled.get();
    }

    @Override
    public final boolean getWakelockHighBackgroundHoldRatioOptModeMitigationEnabled() {
        return (Boolean) wakelockHighBackgroundHoldRatioOptModeMitigationEnabled.get();
    }

    @Override
    public final boolean getWakelockHighTotalHoldRatioBucketMitigationEnabled() {
        return (Boolean) wakelockHighTotalHoldRatioBucketMitigationEnabled.get();
    }

    @Override
    public final boolean getWakelockHighTotalHoldRatioOptModeMitigationEnabled() {
        return (Boolean) wakelockHighTotalHoldRatioOptModeMitigationEnabled.get();
    }

    @Override
    public final double getAppAlwaysHighBackgroundConsumePowerThreshold() {
        return (Double) appAlwaysHighBackgroundConsumePowerThreshold.get();
    }

    @Override
    public final double getAppAlwaysHighBackgroundDrainRateScoreCoefficient() {
        return (Double) appAlwaysHighBackgroundDrainRateScoreCoefficient.get();
    }

    @Override
    public final double getAppAlwaysHighBackgroundDrainRateThreshold() {
        return (Double) appAlwaysHighBackgroundDrainRateThreshold.get();
    }

    @Override
    public final double getAppAlwaysHighBackgroundV2CanMittdConsumePowerThreshold() {
        return (Double) appAlwaysHighBackgroundV2CanMittdConsumePowerThreshold.get();
    }

    @Override
    public final double getAppAlwaysHighBackgroundV2CanMittdDrainRateThreshold() {
        return (Double) appAlwaysHighBackgroundV2CanMittdDrainRateThreshold.get();
    }

    @Override
    public final double getAppAlwaysHighBackgroundV2NonMittdConsumePowerThreshold() {
        return (Double) appAlwaysHighBackgroundV2NonMittdConsumePowerThreshold.get();
    }

    @Override
    public final double getAppAlwaysHighBackgroundV2NonMittdDrainRateThreshold() {
        return (Double) appAlwaysHighBackgroundV2NonMittdDrainRateThreshold.get();
    }

    @Override
    public final double getAppAlwaysHighForegroundBaseScore() {
        return (Double) appAlwaysHighForegroundBaseScore.get();
    }

    @Override
    public final double getAppAlwaysHighForegroundConsumePowerScoreCoefficient() {
        return (Double) appAlwaysHighForegroundConsumePowerScoreCoefficient.get();
    }

    @Override
    public final double getAppAlwaysHighForegroundConsumePowerThreshold() {
        return (Double) appAlwaysHighForegroundConsumePowerThreshold.get();
    }

    @Override
    public final double getAppAlwaysHighForegroundDrainRateScoreCoefficient() {
        return (Double) appAlwaysHighForegroundDrainRateScoreCoefficient.get();
    }

    @Override
    public final double getAppAlwaysHighForegroundDrainRateThreshold() {
        return (Double) appAlwaysHighForegroundDrainRateThreshold.get();
    }

    @Override
    public final double getAppAlwaysHighForegroundServiceBaseScore() {
        return (Double) appAlwaysHighForegroundServiceBaseScore.get();
    }

    @Override
    public final double getAppAlwaysHighForegroundServiceConsumePowerScoreCoefficient() {
        return (Double) appAlwaysHighForegroundServiceConsumePowerScoreCoefficient.get();
    }

    @Override
    public final double getAppAlwaysHighForegroundServiceConsumePowerThreshold() {
        return (Double) appAlwaysHighForegroundServiceConsumePowerThreshold.get();
    }

    @Override
    public final double getAppAlwaysHighForegroundServiceDrainRateScoreCoefficient() {
        return (Double) appAlwaysHighForegroundServiceDrainRateScoreCoefficient.get();
    }

    @Override
    public final double getAppAlwaysHighForegroundServiceDrainRateThreshold() {
        return (Double) appAlwaysHighForegroundServiceDrainRateThreshold.get();
    }

    @Override
    public final double getAppHigherThanUsualBackgroundBaseScore() {
        return (Double) appHigherThanUsualBackgroundBaseScore.get();
    }

    @Override
    public final double getAppHigherThanUsualBackgroundConsumePowerScoreCoefficient() {
        return (Double) appHigherThanUsualBackgroundConsumePowerScoreCoefficient.get();
    }

    @Override
    public final double getAppHigherThanUsualBackgroundConsumePowerThreshold() {
        return (Double) appHigherThanUsualBackgroundConsumePowerThreshold.get();
    }

    @Override
    public final double getAppHigherThanUsualBackgroundDrainRateScoreCoefficient() {
        return (Double) appHigherThanUsualBackgroundDrainRateScoreCoefficient.get();
    }

    @Override
    public final double getAppHigherThanUsualBackgroundDrainRateThreshold() {
        return (Double) appHigherThanUsualBackgroundDrainRateThreshold.get();
    }

    @Override
    public final double getAppHigherThanUsualBackgroundV2CanMittdConsumePowerThreshold() {
        return (Double) appHigherThanUsualBackgroundV2CanMittdConsumePowerThreshold.get();
    }

    @Override
    public final double getAppHigherThanUsualBackgroundV2CanMittdDrainRateThreshold() {
        return (Double) appHigherThanUsualBackgroundV2CanMittdDrainRateThreshold.get();
    }

    /**
     * Reference-returning getters: a null from get() passes straight through the cast, so callers
     * receive null rather than an exception. A value of another type still throws
     * ClassCastException.
     */
    @Override
    public final AllowlistFlag getAllowlistSkipAnomalyDetection() {
        return (AllowlistFlag) allowlistSkipAnomalyDetection.get();
    }

    @Override
    public final AllowlistFlag getAppUnrestrictedDetectionPrefixAllowlist() {
        return (AllowlistFlag) appUnrestrictedDetectionPrefixAllowlist.get();
    }

    /**
     * The snooze-interval getters cast to IntervalList, matching the ListConverter(8) used when
     * their flags were created.
     */
    @Override
    public final IntervalList getAppUnrestrictedModeReminderSnoozeIntervals() {
        return (IntervalList) appUnrestrictedModeReminderSnoozeIntervals.get();
    }

    @Override
    public final IntervalList getBrightnessAnomalyNotificationSnoozeIntervals() {
        return (IntervalList) brightnessAnomalyNotificationSnoozeIntervals.get();
    }

    @Override
    public final IntervalList getScreenTimeoutAnomalyNotificationSnoozeIntervals() {
        return (IntervalList) screenTimeoutAnomalyNotificationSnoozeIntervals.get();
    }

    /**
     * String getters return the flag value as is. The screen-timeout highlight key is a String
     * even though its default looks numeric.
     */
    @Override
    public final String getBrightnessDetectionHighlightKey() {
        return (String) brightnessDetectionHighlightKey.get();
    }

    @Override
    public final String getBrightnessDetectionTargetFragment() {
        return (String) brightnessDetectionTargetFragment.get();
    }

    @Override
    public final String getScreenTimeoutDetectionHighlightKey() {
        return (String) screenTimeoutDetectionHighlightKey.get();
    }

    @Override
    public final String getScreenTimeoutDetectionTargetFragment() {
        return (String) screenTimeoutDetectionTargetFragment.get();
    }

    @Override
    public final String getWakelockBugreportSectionRegexpFilter() {
        return (String) wakelockBugreportSectionRegexpFilter.get();
    }

    /**
     * Returns the detection switch, default false, on its own. This class never folds it into any
     * narrower switch.
     */
    @Override
    public final boolean getAnomalyDetectionEnabled() {
        return (Boolean) anomalyDetectionEnabled.get();
    }

    @Override
    public final boolean getAnomalyDetectionNotificationEnabled() {
        return (Boolean) anomalyDetectionNotificationEnabled.get();
    }

    @Override
    public final boolean getAnomalyNotificationConfigureSettingsEnabled() {
        return (Boolean) anomalyNotificationConfigureSettingsEnabled.get();
    }

    @Override
    public final boolean getAnomalyTipsCardConfigureSettingsEnabled() {
        return (Boolean) anomalyTipsCardConfigureSettingsEnabled.get();
    }

    /**
     * Returns the always-high V2 switch, default true. The thresholds it selects between are read
     * through their own getters.
     */
    @Override
    public final boolean getAppAlwaysHighBackgroundV2Enabled() {
        return (Boolean) appAlwaysHighBackgroundV2Enabled.get();
    }

    /**
     * The three skip-threshold getters each return a long, default 100.
     */
    @Override
    public final long getMinBatteryLevelThresholdToSkipAppStop() {
        return (Long) minBatteryLevelThresholdToSkipAppStop.get();
    }

    @Override
    public final long getMinBatteryLevelThresholdToSkipOptModeMitigation() {
        return (Long) minBatteryLevelThresholdToSkipOptModeMitigation.get();
    }

    @Override
    public final long getMinBatteryLevelThresholdToSkipSmartBatteryBucket() {
        return (Long) minBatteryLevelThresholdToSkipSmartBatteryBucket.get();
    }

    /**
     * The reliability minimum days (default 5) and window days (default 14) come from two separate
     * flags.
     */
    @Override
    public final long getMittdReliabilityMinimumDays() {
        return (Long) mittdReliabilityMinimumDays.get();
    }

    @Override
    public final long getMittdReliabilityWindowDays() {
        return (Long) mittdReliabilityWindowDays.get();
    }

    /**
     * Returns one minute in milliseconds by default. The String highlight key with matching digits
     * is read separately.
     */
    @Override
    public final long getScreenTimeoutDetectionSuggestedTimeoutMillis() {
        return (Long) screenTimeoutDetectionSuggestedTimeoutMillis.get();
    }

    @Override
    public final long getScreenTimeoutDetectionTargetSourceCategory() {
        return (Long) screenTimeoutDetectionTargetSourceCategory.get();
    }

    /**
     * Returns a long, default 300000. Its brightness counterpart returns a double.
     */
    @Override
    public final long getScreenTimeoutSettingsThreshold() {
        return (Long) screenTimeoutSettingsThreshold.get();
    }

    /**
     * Both wake-lock mitigation timeouts default to seven days in milliseconds.
     */
    @Override
    public final long getWakelockAnomalyBucketMitigationTimeoutMs() {
        return (Long) wakelockAnomalyBucketMitigationTimeoutMs.get();
    }

    @Override
    public final long getWakelockAnomalyOptModeMitigationTimeoutMs() {
        return (Long) wakelockAnomalyOptModeMitigationTimeoutMs.get();
    }

    /**
     * Returns the cooldown in milliseconds, default one day.
     */
    @Override
    public final long getWakelockBugreportCooldownThresholdMs() {
        return (Long) wakelockBugreportCooldownThresholdMs.get();
    }

    /**
     * The last run of boolean getters, covering detection, skip-result, mitigation and logging
     * switches.
     */
    @Override
    public final boolean getAppAlwaysHighDetectionEnabled() {
        return (Boolean) appAlwaysHighDetectionEnabled.get();
    }

    @Override
    public final boolean getAppAlwaysHighDetectionSkipResultEnabled() {
        return (Boolean) appAlwaysHighDetectionSkipResultEnabled.get();
    }

    @Override
    public final boolean getAppAlwaysHighLimitToSmartBatteryBucketEnabled() {
        return (Boolean) appAlwaysHighLimitToSmartBatteryBucketEnabled.get();
    }

    @Override
    public final boolean getAppAlwaysHighOptModeMitigationEnabled() {
        return (Boolean) appAlwaysHighOptModeMitigationEnabled.get();
    }

    /**
     * The higher-than-usual V2 switch defaults to true, while higher-than-usual detection itself
     * defaults to false.
     */
    @Override
    public final boolean getAppHigherThanUsualBackgroundV2Enabled() {
        return (Boolean) appHigherThanUsualBackgroundV2Enabled.get();
    }

    @Override
    public final boolean getAppHigherThanUsualDetectionEnabled() {
        return (Boolean) appHigherThanUsualDetectionEnabled.get();
    }

    @Override
    public final boolean getAppHigherThanUsualDetectionSkipResultEnabled() {
        return (Boolean) appHigherThanUsualDetectionSkipResultEnabled.get();
    }

    @Override
    public final boolean getAppHigherThanUsualLimitToSmartBatteryBucketEnabled() {
        return (Boolean) appHigherThanUsualLimitToSmartBatteryBucketEnabled.get();
    }

    @Override
    public final boolean getAppHigherThanUsualOptModeMitigationEnabled() {
        return (Boolean) appHigherThanUsualOptModeMitigationEnabled.get();
    }

    @Override
    public final boolean getAppUnrestrictedModePeriodicDetectionEnabled() {
        return (Boolean) appUnrestrictedModePeriodicDetectionEnabled.get();
    }

    @Override
    public final boolean getAppUnrestrictedModeReminderClearcutLoggingEnabled() {
        return (Boolean) appUnrestrictedModeReminderClearcutLoggingEnabled.get();
    }

    @Override
    public final boolean getAppUnrestrictedModeReminderDetectionEnabled() {
        return (Boolean) appUnrestrictedModeReminderDetectionEnabled.get();
    }

    @Override
    public final boolean getAppUnrestrictedModeReminderEnabled() {
        return (Boolean) appUnrestrictedModeReminderEnabled.get();
    }

    /**
     * The background hold-ratio switches default to true, while the total hold-ratio switches read
     * a few getters below default to false.
     */
    @Override
    public final boolean getAppWakeLockBackgroundDurationHoldRatioDetectionEnabled() {
        return (Boolean) appWakeLockBackgroundDurationHoldRatioDetectionEnabled.get();
    }

    @Override
    public final boolean getAppWakeLockBackgroundDurationHoldRatioV2Enabled() {
        return (Boolean) appWakeLockBackgroundDurationHoldRatioV2Enabled.get();
    }

    @Override
    public final boolean getAppWakeLockBackgroundHoldingDurationDetectionEnabled() {
        return (Boolean) appWakeLockBackgroundHoldingDurationDetectionEnabled.get();
    }

    @Override
    public final boolean getAppWakeLockClearcutLoggingEnabled() {
        return (Boolean) appWakeLockClearcutLoggingEnabled.get();
    }

    /**
     * The overall wake-lock detection switch defaults to false, independent of the narrower
     * wake-lock switches around it.
     */
    @Override
    public final boolean getAppWakeLockDetectionEnabled() {
        return (Boolean) appWakeLockDetectionEnabled.get();
    }

    @Override
    public final boolean getAppWakeLockTotalDurationHoldRatioDetectionEnabled() {
        return (Boolean) appWakeLockTotalDurationHoldRatioDetectionEnabled.get();
    }

    @Override
    public final boolean getAppWakeLockTotalDurationHoldRatioV2Enabled() {
        return (Boolean) appWakeLockTotalDurationHoldRatioV2Enabled.get();
    }

    @Override
    public final boolean getApplicationInfoDetectionEnabled() {
        return (Boolean) applicationInfoDetectionEnabled.get();
    }

    /**
     * Returns a boolean, default false, with no companion threshold flag.
     */
    @Override
    public final boolean getBatteryStatsFrameworkStorageSizeDetectionEnabled() {
        return (Boolean) batteryStatsFrameworkStorageSizeDetectionEnabled.get();
    }

    @Override
    public final boolean getBrightnessAnomalyNotificationEnabled() {
        return (Boolean) brightnessAnomalyNotificationEnabled.get();
    }

    /**
     * Brightness detection defaults to true and its skip-result switch to false.
     */
    @Override
    public final boolean getBrightnessDetectionEnabled() {
        return (Boolean) brightnessDetectionEnabled.get();
    }

    @Override
    public final boolean getBrightnessDetectionSkipResultEnabled() {
        return (Boolean) brightnessDetectionSkipResultEnabled.get();
    }

    /**
     * Returns a boolean, default false, read the same way as every other switch in this class.
     */
    @Override
    public final boolean getBrightnessDetectorWithAdaptiveBrightnessFactor() {
        return (Boolean) brightnessDetectorWithAdaptiveBrightnessFactor.get();
    }
}
