/*
 * Exposes the anomaly-detection settings declared by AnomalyDetectionConfiguration as typed values
 * backed by phenotype flags. A static initializer creates every flag once, during class
 * initialization, from one shared builder. Each flag gets a key prefixed
 * AnomalyDetectionConfiguration__ and a literal of matching kind: boolean, long, double, string,
 * or an encoded proto value parsed by a ValueConverter. Each interface method calls get() on its
 * flag on every call and casts the result to its declared return type. All flags live in static
 * fields, so every instance returns the same values, and no call order is needed beyond
 * constructing an instance.
 */
package unnamed;

/**
 * Final, with no instance fields and no declared constructor, so the implicit no-argument
 * constructor is the only way to build one. Accessors write this.flag, but every flag field is
 * static, so the reference resolves to the class-wide field and the instance plays no part in the
 * lookup.
 */
public final class AnomalyDetectionFlags implements AnomalyDetectionConfiguration {
    /**
     * Proto flag read back as an Allowlist by allowlistSkipAnomalyDetection(). It and
     * appUnrestrictedDetectionPrefixAllowlist are the only Allowlist-typed flags here, and both
     * are built with ValueConverter(7).
     */
    private static final PhenotypeFlag allowlistSkipAnomalyDetection;
    /**
     * Long flag whose created value is in milliseconds, as the key suffix states.
     */
    private static final PhenotypeFlag anomalyDetectionDumpIntervalMs;
    /**
     * Four top-level switches. Only anomalyDetectionEnabled and
     * anomalyTipsCardConfigureSettingsEnabled are created false; the notification and
     * notification-settings switches are created true.
     */
    private static final PhenotypeFlag anomalyDetectionEnabled;
    private static final PhenotypeFlag anomalyDetectionNotificationEnabled;
    private static final PhenotypeFlag anomalyNotificationConfigureSettingsEnabled;
    private static final PhenotypeFlag anomalyTipsCardConfigureSettingsEnabled;
    /**
     * The always-high flags come in three usage kinds: background, foreground and foreground
     * service. Each kind has a base score, a consume-power score coefficient, a drain-rate score
     * coefficient and a usage time threshold. Only the background kind adds a smart battery bucket
     * timeout and V2 thresholds split into CanMittd and NonMittd.
     */
    private static final PhenotypeFlag appAlwaysHighBackgroundBaseScore;
    private static final PhenotypeFlag appAlwaysHighBackgroundConsumePowerScoreCoefficient;
    private static final PhenotypeFlag appAlwaysHighBackgroundDrainRateScoreCoefficient;
    private static final PhenotypeFlag appAlwaysHighBackgroundSmartBatteryBucketTimeoutMs;
    private static final PhenotypeFlag appAlwaysHighBackgroundUsageTimeThreshold;
    /**
     * V2 background thresholds come as a CanMittd and a NonMittd value for each of consume power
     * and drain rate. The class only returns them, so choosing which one applies rests with the
     * caller.
     */
    private static final PhenotypeFlag appAlwaysHighBackgroundV2CanMittdConsumePowerThreshold;
    private static final PhenotypeFlag appAlwaysHighBackgroundV2CanMittdDrainRateThreshold;
    private static final PhenotypeFlag appAlwaysHighBackgroundV2NonMittdConsumePowerThreshold;
    private static final PhenotypeFlag appAlwaysHighBackgroundV2NonMittdDrainRateThreshold;
    /**
     * The detection switch is created false and the skip-result switch true. The higher-than-usual
     * family repeats the same false/true split.
     */
    private static final PhenotypeFlag appAlwaysHighDetectionEnabled;
    private static final PhenotypeFlag appAlwaysHighDetectionSkipResultEnabled;
    /**
     * Unlike the background kind, the foreground kind holds a single consume-power threshold and a
     * single drain-rate threshold rather than CanMittd/NonMittd pairs.
     */
    private static final PhenotypeFlag appAlwaysHighForegroundBaseScore;
    private static final PhenotypeFlag appAlwaysHighForegroundConsumePowerScoreCoefficient;
    private static final PhenotypeFlag appAlwaysHighForegroundConsumePowerThreshold;
    private static final PhenotypeFlag appAlwaysHighForegroundDrainRateScoreCoefficient;
    private static final PhenotypeFlag appAlwaysHighForegroundDrainRateThreshold;
    /**
     * The foreground service set mirrors the foreground set: a base score, two coefficients, two
     * thresholds and a usage time threshold.
     */
    private static final PhenotypeFlag appAlwaysHighForegroundServiceBaseScore;
    private static final PhenotypeFlag appAlwaysHighForegroundServiceConsumePowerScoreCoefficient;
    private static final PhenotypeFlag appAlwaysHighForegroundServiceConsumePowerThreshold;
    private static final PhenotypeFlag appAlwaysHighForegroundServiceDrainRateScoreCoefficient;
    private static final PhenotypeFlag appAlwaysHighForegroundServiceDrainRateThreshold;
    private static final PhenotypeFlag appAlwaysHighForegroundServiceUsageTimeThreshold;
    private static final PhenotypeFlag appAlwaysHighForegroundUsageTimeThreshold;
    /**
     * Created false, as is its higher-than-usual counterpart.
     */
    private static final PhenotypeFlag appAlwaysHighLimitToSmartBatteryBucketEnabled;
    /**
     * Long flag created with 1 and returned unchanged by appAnomalyMitigatingOptMode(). Any
     * mapping from the number to a behaviour lives with the callers.
     */
    private static final PhenotypeFlag appAnomalyMitigatingOptMode;
    /**
     * The higher-than-usual flags repeat the always-high layout field for field. They have the
     * same three usage kinds, the same CanMittd/NonMittd split for the background V2 thresholds,
     * and the same smart battery bucket timeout.
     */
    private static final PhenotypeFlag appHigherThanUsualBackgroundBaseScore;
    private static final PhenotypeFlag appHigherThanUsualBackgroundConsumePowerScoreCoefficient;
    private static final PhenotypeFlag appHigherThanUsualBackgroundDrainRateScoreCoefficient;
    private static final PhenotypeFlag appHigherThanUsualBackgroundSmartBatteryBucketTimeoutMs;
    private static final PhenotypeFlag appHigherThanUsualBackgroundUsageTimeThreshold;
    private static final PhenotypeFlag appHigherThanUsualBackgroundV2CanMittdConsumePowerThreshold;
    private static final PhenotypeFlag appHigherThanUsualBackgroundV2CanMittdDrainRateThreshold;
    private static final PhenotypeFlag appHigherThanUsualBackgroundV2NonMittdConsumePowerThreshold;
    private static final PhenotypeFlag appHigherThanUsualBackgroundV2NonMittdDrainRateThreshold;
    private static final PhenotypeFlag appHigherThanUsualDetectionEnabled;
    private static final PhenotypeFlag appHigherThanUsualDetectionSkipResultEnabled;
    private static final PhenotypeFlag appHigherThanUsualForegroundBaseScore;
    private static final PhenotypeFlag appHigherThanUsualForegroundConsumePowerScoreCoefficient;
    private static final PhenotypeFlag appHigherThanUsualForegroundConsumePowerThreshold;
    private static final PhenotypeFlag appHigherThanUsualForegroundDrainRateScoreCoefficient;
    private static final PhenotypeFlag appHigherThanUsualForegroundDrainRateThreshold;
    private static final PhenotypeFlag appHigherThanUsualForegroundServiceBaseScore;
    private static final PhenotypeFlag appHigherThanUsualForegroundServiceConsumePowerScoreCoefficient;
    private static final PhenotypeFlag appHigherThanUsualForegroundServiceConsumePowerThreshold;
    private static final PhenotypeFlag appHigherThanUsualForegroundServiceDrainRateScoreCoefficient;
    private static final PhenotypeFlag appHigherThanUsualForegroundServiceDrainRateThreshold;
    private static final PhenotypeFlag appHigherThanUsualForegroundServiceUsageTimeThreshold;
    private static final PhenotypeFlag appHigherThanUsualForegroundUsageTimeThreshold;
    /**
     * Two flags only the higher-than-usual check has: a double interquartile range coefficient and
     * a long minimal slot count. The always-high family has neither.
     */
    private static final PhenotypeFlag appHigherThanUsualInterquartileRangeCoefficient;
    private static final PhenotypeFlag appHigherThanUsualLimitToSmartBatteryBucketEnabled;
    private static final PhenotypeFlag appHigherThanUsualMinimalSlotCount;
    /**
     * Second Allowlist flag. This class only returns the parsed value and leaves any matching
     * against it to callers.
     */
    private static final PhenotypeFlag appUnrestrictedDetectionPrefixAllowlist;
    /**
     * Unrestricted-mode flags: three enable switches created false, a logging switch created true,
     * a double consume-power threshold, a long duration threshold, and a snooze list parsed with
     * ValueConverter(8).
     */
    private static final PhenotypeFlag appUnrestrictedModePeriodicDetectionEnabled;
    private static final PhenotypeFlag appUnrestrictedModeReminderClearcutLoggingEnabled;
    private static final PhenotypeFlag appUnrestrictedModeReminderDetectionEnabled;
    private static final PhenotypeFlag appUnrestrictedModeReminderEnabled;
    private static final PhenotypeFlag appUnrestrictedModeReminderHighConsumePowerThreshold;
    private static final PhenotypeFlag appUnrestrictedModeReminderLongDurationThreshold;
    /**
     * One of three SnoozeIntervalList flags. All three are built with ValueConverter(8) and each
     * is read with a SnoozeIntervalList cast, so a converter yielding another type would fail at
     * that cast.
     */
    private static final PhenotypeFlag appUnrestrictedModeReminderSnoozeIntervals;
    /**
     * Background hold-ratio wake lock check: an enable switch created true, a minimum interval,
     * and a V2 threshold pair split into CanMittd and NonMittd.
     */
    private static final PhenotypeFlag appWakeLockBackgroundDurationHoldRatioDetectionEnabled;
    private static final PhenotypeFlag appWakeLockBackgroundDurationHoldRatioDetectionMinInterval;
    private static final PhenotypeFlag appWakeLockBackgroundDurationHoldRatioV2CanMittdThreshold;
    private static final PhenotypeFlag appWakeLockBackgroundDurationHoldRatioV2NonMittdThreshold;
    /**
     * Holding-duration check, kept apart from the ratio checks: a switch created true and a long
     * threshold.
     */
    private static final PhenotypeFlag appWakeLockBackgroundHoldingDurationDetectionEnabled;
    private static final PhenotypeFlag appWakeLockBackgroundHoldingDurationThreshold;
    /**
     * Wake-lock logging switch and wake-lock retention threshold. The retention value is created
     * with the same literal as the general dataRetentionThreshold, but it is a separate flag.
     */
    private static final PhenotypeFlag appWakeLockClearcutLoggingEnabled;
    private static final PhenotypeFlag appWakeLockDataRetentionThreshold;
    /**
     * The wake-lock detection switch is created false, while the background hold-ratio and
     * holding-duration switches are created true.
     */
    private static final PhenotypeFlag appWakeLockDetectionEnabled;
    /**
     * Dump interval and minimum total duration for wake-lock dumps, both in milliseconds as their
     * key suffixes state.
     */
    private static final PhenotypeFlag appWakeLockDumpIntervalMs;
    private static final PhenotypeFlag appWakeLockDumpMinTotalDurationMs;
    /**
     * Total hold-ratio check, with the same shape as the background one. Its switch is created
     * false where the background switch is created true.
     */
    private static final PhenotypeFlag appWakeLockTotalDurationHoldRatioDetectionEnabled;
    private static final PhenotypeFlag appWakeLockTotalDurationHoldRatioDetectionMinInterval;
    private static final PhenotypeFlag appWakeLockTotalDurationHoldRatioV2CanMittdThreshold;
    private static final PhenotypeFlag appWakeLockTotalDurationHoldRatioV2NonMittdThreshold;
    /**
     * Application-info check: a double consume-power threshold and a switch created false.
     */
    private static final PhenotypeFlag applicationInfoConsumePowerThreshold;
    private static final PhenotypeFlag applicationInfoDetectionEnabled;
    private static final PhenotypeFlag batteryStatsFrameworkStorageSizeDetectionEnabled;
    /**
     * Brightness check group: notification switch, snooze list, score, detection switch, highlight
     * key, skip-result switch, target fragment, source category, adaptive-brightness switch and
     * two double thresholds. The screen-timeout group below has the same shape, except that it has
     * no adaptive-brightness switch, its settings threshold is a long, and it adds a suggested
     * timeout and a detail-page switch.
     */
    private static final PhenotypeFlag brightnessAnomalyNotificationEnabled;
    private static final PhenotypeFlag brightnessAnomalyNotificationSnoozeIntervals;
    private static final PhenotypeFlag brightnessAnomalyScore;
    private static final PhenotypeFlag brightnessDetectionEnabled;
    private static final PhenotypeFlag brightnessDetectionHighlightKey;
    private static final PhenotypeFlag brightnessDetectionSkipResultEnabled;
    private static final PhenotypeFlag brightnessDetectionTargetFragment;
    private static final PhenotypeFlag brightnessDetectionTargetSourceCategory;
    private static final PhenotypeFlag brightnessDetectorWithAdaptiveBrightnessFactor;
    private static final PhenotypeFlag brightnessDisplayDrainThreshold;
    private static final PhenotypeFlag brightnessSettingsThreshold;
    /**
     * Three MITTD check switches: the general one is created true, and the app-stop and
     * opt-mode-mitigation ones are created false.
     */
    private static final PhenotypeFlag checkMittdEnabled;
    private static final PhenotypeFlag checkMittdForAppStopEnabled;
    private static final PhenotypeFlag checkMittdForOptModeMitigationEnabled;
    private static final PhenotypeFlag checkSwaaCheckboxEnabled;
    /**
     * General logging switch created true, like the wake-lock and unrestricted-reminder logging
     * switches.
     */
    private static final PhenotypeFlag clearcutLoggingEnabled;
    /**
     * A retention threshold, plus a condition type created as the long 2, which is returned as is
     * with its meaning left to callers.
     */
    private static final PhenotypeFlag dataRetentionThreshold;
    private static final PhenotypeFlag dynamicThresholdConditionType;
    private static final PhenotypeFlag isMittdReliabilityLoggingEnabled;
    /**
     * Three battery level limits: a general minimum created at 70 and two skip limits created at
     * 100.
     */
    private static final PhenotypeFlag minBatteryLevelThreshold;
    private static final PhenotypeFlag minBatteryLevelThresholdToSkipAppStop;
    private static final PhenotypeFlag minBatteryLevelThresholdToSkipOptModeMitigation;
    /**
     * MITTD reliability settings: minimum days, a double threshold and a window in days. The MITTD
     * threshold itself and a reliability logging switch sit alongside them.
     */
    private static final PhenotypeFlag mittdReliabilityMinimumDays;
    private static final PhenotypeFlag mittdReliabilityThreshold;
    private static final PhenotypeFlag mittdReliabilityWindowDays;
    private static final PhenotypeFlag mittdThreshold;
    /**
     * First of the screen-timeout group, whose shape is compared with the brightness group above.
     */
    private static final PhenotypeFlag screenTimeoutAnomalyNotificationDetailPageLaunched;
    private static final PhenotypeFlag screenTimeoutAnomalyNotificationEnabled;
    private static final PhenotypeFlag screenTimeoutAnomalyNotificationSnoozeIntervals;
    private static final PhenotypeFlag screenTimeoutAnomalyScore;
    private static final PhenotypeFlag screenTimeoutDetectionEnabled;
    private static final PhenotypeFlag screenTimeoutDetectionHighlightKey;
    private static final PhenotypeFlag screenTimeoutDetectionSkipResultEnabled;
    /**
     * Long suggested timeout created as 60000, the same digits as the string highlight key created
     * as "60000". They are separate flags, so changing one leaves the other as it was.
     */
    private static final PhenotypeFlag screenTimeoutDetectionSuggestedTimeoutMillis;
    private static final PhenotypeFlag screenTimeoutDetectionTargetFragment;
    private static final PhenotypeFlag screenTimeoutDetectionTargetSourceCategory;
    private static final PhenotypeFlag screenTimeoutDisplayDrainThreshold;
    private static final PhenotypeFlag screenTimeoutSettingsThreshold;
    /**
     * Wake-lock mitigation: a bucket mitigation timeout, two process-level switches and three
     * bucket mitigation switches. All five switches are created false.
     */
    private static final PhenotypeFlag wakelockAnomalyBucketMitigationTimeoutMs;
    private static final PhenotypeFlag wakelockAnomalyForceStopPackageEnabled;
    private static final PhenotypeFlag wakelockAnomalyKillBackgroundProcessEnabled;
    private static final PhenotypeFlag wakelockBackgroundLongHoldingBucketMitigationEnabled;
    private static final PhenotypeFlag wakelockHighBackgroundHoldRatioBucketMitigationEnabled;
    private static final PhenotypeFlag wakelockHighTotalHoldRatioBucketMitigationEnabled;

    static {
        // Runs once when the class is initialized, before any accessor can run, and assigns each
        // final field exactly once. An exception from any create call here would fail class
        // initialization as a whole. The builder variable holds the result of the option chain, so
        // every flag is created after both options apply.
        final PhenotypeFlagsBuilder builder = new PhenotypeFlagsBuilder("phenotypeFlags", null, "", "", false, false, false).withPrimaryOption().withSecondaryOption();
        // The getter casts this flag's value to Allowlist, so the converter given here must
        // produce that type. The encoded literal is the value the flag is created with.
        allowlistSkipAnomalyDetection = builder.createProtoFlag("AnomalyDetectionConfiguration__allowlist_skip_anomaly_detection", new ValueConverter(7), "Ch1jb20uZ29vZ2xlLmFuZHJvaWQuYXBwcy50dXJibwocY29tLmdvb2dsZS5hbmRyb2lkLmRlc2tjbG9jawodY29tLmdvb2dsZS5hbmRyb2lkLnJldGFpbGRlbW8");
        // 777600000 ms is 9 days: 777600000 / 86400000 = 9.
        anomalyDetectionDumpIntervalMs = builder.createLongFlag("AnomalyDetectionConfiguration__anomaly_detection_dump_interval_ms", 777600000L);
        anomalyDetectionEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__anomaly_detection_enabled", false);
        anomalyDetectionNotificationEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__anomaly_detection_notification_enabled", true);
        anomalyNotificationConfigureSettingsEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__anomaly_notification_configure_settings_enabled", true);
        anomalyTipsCardConfigureSettingsEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__anomaly_tips_card_configure_settings_enabled", false);
        // 3200 is the largest always-high base. Foreground service is created at 2200 and
        // foreground at 1200, so the kinds order as background > foreground service > foreground.
        appAlwaysHighBackgroundBaseScore = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_base_score", 3200.0);
        // All twelve score coefficients, across both families and all three kinds, are created as
        // 0.01.
        appAlwaysHighBackgroundConsumePowerScoreCoefficient = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_consume_power_score_coefficient", 0.01);
        builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_consume_power_threshold", 37.66);
        appAlwaysHighBackgroundDrainRateScoreCoefficient = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_drain_rate_score_coefficient", 0.01);
        builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_drain_rate_threshold", 332.99);
        builder.createLongFlag("AnomalyDetectionConfiguration__app_always_high_background_opt_mode_mitigation_timeout_ms", 604800000L);
        // 604800000 ms is 7 days (7 × 86400000). The higher-than-usual bucket timeout and the
        // wake-lock bucket mitigation timeout use the same literal.
        appAlwaysHighBackgroundSmartBatteryBucketTimeoutMs = builder.createLongFlag("AnomalyDetectionConfiguration__app_always_high_background_smart_battery_bucket_timeout_ms", 604800000L);
        // All six usage time thresholds, across both families and all three kinds, are created as
        // 10000.
        appAlwaysHighBackgroundUsageTimeThreshold = builder.createLongFlag("AnomalyDetectionConfiguration__app_always_high_background_usage_time_threshold", 10000L);
        // CanMittd values are created higher than NonMittd ones: 37.66 against 16.79 for consume
        // power and 332.99 against 92.8 for drain rate. A consume-power reading of 20.0 therefore
        // lies above the NonMittd value but below the CanMittd one.
        appAlwaysHighBackgroundV2CanMittdConsumePowerThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_v2_can_mittd_consume_power_threshold", 37.66);
        appAlwaysHighBackgroundV2CanMittdDrainRateThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_v2_can_mittd_drain_rate_threshold", 332.99);
        appAlwaysHighBackgroundV2NonMittdConsumePowerThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_v2_non_mittd_consume_power_threshold", 16.79);
        appAlwaysHighBackgroundV2NonMittdDrainRateThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_background_v2_non_mittd_drain_rate_threshold", 92.8);
        appAlwaysHighDetectionEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_always_high_detection_enabled", false);
        appAlwaysHighDetectionSkipResultEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_always_high_detection_skip_result_enabled", true);
        appAlwaysHighForegroundBaseScore = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_base_score", 1200.0);
        appAlwaysHighForegroundConsumePowerScoreCoefficient = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_consume_power_score_coefficient", 0.01);
        // Foreground thresholds are created well above the background CanMittd ones: 296.32
        // against 37.66 for consume power, and 1014.24 against 332.99 for drain rate.
        appAlwaysHighForegroundConsumePowerThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_consume_power_threshold", 296.32);
        appAlwaysHighForegroundDrainRateScoreCoefficient = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_drain_rate_score_coefficient", 0.01);
        appAlwaysHighForegroundDrainRateThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_drain_rate_threshold", 1014.24);
        appAlwaysHighForegroundServiceBaseScore = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_service_base_score", 2200.0);
        appAlwaysHighForegroundServiceConsumePowerScoreCoefficient = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_service_consume_power_score_coefficient", 0.01);
        // For foreground service the drain-rate value, 56.39, is created below the consume-power
        // value, 70.43. That is the reverse of the foreground and background orderings, and the
        // higher-than-usual foreground service pair, 14.58 and 9.63, keeps the same reversal.
        appAlwaysHighForegroundServiceConsumePowerThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_service_consume_power_threshold", 70.43);
        appAlwaysHighForegroundServiceDrainRateScoreCoefficient = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_service_drain_rate_score_coefficient", 0.01);
        appAlwaysHighForegroundServiceDrainRateThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_always_high_foreground_service_drain_rate_threshold", 56.39);
        appAlwaysHighForegroundServiceUsageTimeThreshold = builder.createLongFlag("AnomalyDetectionConfiguration__app_always_high_foreground_service_usage_time_threshold", 10000L);
        appAlwaysHighForegroundUsageTimeThreshold = builder.createLongFlag("AnomalyDetectionConfiguration__app_always_high_foreground_usage_time_threshold", 10000L);
        appAlwaysHighLimitToSmartBatteryBucketEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_always_high_limit_to_smart_battery_bucket_enabled", false);
        appAnomalyMitigatingOptMode = builder.createLongFlag("AnomalyDetectionConfiguration__app_anomaly_mitigating_opt_mode", 1L);
        // Each higher-than-usual base score is 400 above its always-high counterpart: 3600 vs
        // 3200, 1600 vs 1200 and 2600 vs 2200.
        appHigherThanUsualBackgroundBaseScore = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_base_score", 3600.0);
        appHigherThanUsualBackgroundConsumePowerScoreCoefficient = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_consume_power_score_coefficient", 0.01);
        builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_consume_power_threshold", 8.45);
        appHigherThanUsualBackgroundDrainRateScoreCoefficient = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_drain_rate_score_coefficient", 0.01);
        builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_drain_rate_threshold", 40.7);
        builder.createLongFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_opt_mode_mitigation_timeout_ms", 604800000L);
        appHigherThanUsualBackgroundSmartBatteryBucketTimeoutMs = builder.createLongFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_smart_battery_bucket_timeout_ms", 604800000L);
        appHigherThanUsualBackgroundUsageTimeThreshold = builder.createLongFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_usage_time_threshold", 10000L);
        // Higher-than-usual V2 values sit far below the always-high ones. CanMittd is 8.45 and
        // 40.7 against 37.66 and 332.99; NonMittd is 1.81 and 6.19 against 16.79 and 92.8.
        appHigherThanUsualBackgroundV2CanMittdConsumePowerThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_v2_can_mittd_consume_power_threshold", 8.45);
        appHigherThanUsualBackgroundV2CanMittdDrainRateThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_v2_can_mittd_drain_rate_threshold", 40.7);
        appHigherThanUsualBackgroundV2NonMittdConsumePowerThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_v2_non_mittd_consume_power_threshold", 1.81);
        appHigherThanUsualBackgroundV2NonMittdDrainRateThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_background_v2_non_mittd_drain_rate_threshold", 6.19);
        appHigherThanUsualDetectionEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_higher_than_usual_detection_enabled", false);
        appHigherThanUsualDetectionSkipResultEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_higher_than_usual_detection_skip_result_enabled", true);
        appHigherThanUsualForegroundBaseScore = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_base_score", 1600.0);
        appHigherThanUsualForegroundConsumePowerScoreCoefficient = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_consume_power_score_coefficient", 0.01);
        // Higher-than-usual foreground thresholds, 75.52 and 219.62, are created below the
        // always-high foreground ones, 296.32 and 1014.24.
        appHigherThanUsualForegroundConsumePowerThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_consume_power_threshold", 75.52);
        appHigherThanUsualForegroundDrainRateScoreCoefficient = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_drain_rate_score_coefficient", 0.01);
        appHigherThanUsualForegroundDrainRateThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_drain_rate_threshold", 219.62);
        appHigherThanUsualForegroundServiceBaseScore = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_service_base_score", 2600.0);
        appHigherThanUsualForegroundServiceConsumePowerScoreCoefficient = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_service_consume_power_score_coefficient", 0.01);
        appHigherThanUsualForegroundServiceConsumePowerThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_service_consume_power_threshold", 14.58);
        appHigherThanUsualForegroundServiceDrainRateScoreCoefficient = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_service_drain_rate_score_coefficient", 0.01);
        appHigherThanUsualForegroundServiceDrainRateThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_service_drain_rate_threshold", 9.63);
        appHigherThanUsualForegroundServiceUsageTimeThreshold = builder.createLongFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_service_usage_time_threshold", 10000L);
        appHigherThanUsualForegroundUsageTimeThreshold = builder.createLongFlag("AnomalyDetectionConfiguration__app_higher_than_usual_foreground_usage_time_threshold", 10000L);
        // 1.5 is returned as a plain double. This class applies no bounds, so a configured zero or
        // negative value would reach callers unchanged.
        appHigherThanUsualInterquartileRangeCoefficient = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_higher_than_usual_interquartile_range_coefficient", 1.5);
        appHigherThanUsualLimitToSmartBatteryBucketEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_higher_than_usual_limit_to_smart_battery_bucket_enabled", false);
        // Created as 6. Like every numeric flag here, it has no range check before the getter
        // returns it.
        appHigherThanUsualMinimalSlotCount = builder.createLongFlag("AnomalyDetectionConfiguration__app_higher_than_usual_minimal_slot_count", 6L);
        appUnrestrictedDetectionPrefixAllowlist = builder.createProtoFlag("AnomalyDetectionConfiguration__app_unrestricted_detection_prefix_allowlist", new ValueConverter(7), "CghhbmRyb2lkLgoMY29tLmFuZHJvaWQuCgtjb20uZ29vZ2xlLgoeYXUuY29tLnNoaWZ0eWplbGx5LnBvY2tldGNhc3RzCg5jb20ua2FrYW8udGFsawoeY29tLmxpZmUzNjAuYW5kcm9pZC5zYWZldHltYXBkChVjb20udGVzbGFtb3RvcnMudGVzbGEKE2NvbS50aGV0aWxlYXBwLnRpbGUKDmNoaXBvbG8ubmV0LnYz");
        appUnrestrictedModePeriodicDetectionEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_periodic_detection_enabled", false);
        appUnrestrictedModeReminderClearcutLoggingEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_reminder_clearcut_logging_enabled", true);
        appUnrestrictedModeReminderDetectionEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_reminder_detection_enabled", false);
        appUnrestrictedModeReminderEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_reminder_enabled", false);
        appUnrestrictedModeReminderHighConsumePowerThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_reminder_high_consume_power_threshold", 10.0);
        // The key gives no unit. The literal matches the wake-lock dump interval, whose key does
        // say ms and where it is 3 days.
        appUnrestrictedModeReminderLongDurationThreshold = builder.createLongFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_reminder_long_duration_threshold", 259200000L);
        // This one has its own, longer literal, while the brightness and screen-timeout snooze
        // flags below share one literal.
        appUnrestrictedModeReminderSnoozeIntervals = builder.createProtoFlag("AnomalyDetectionConfiguration__app_unrestricted_mode_reminder_snooze_intervals", new ValueConverter(8), "ChWAiLKgAoCQ+9MJgLDx+xyA4NSJ5Fs");
        appWakeLockBackgroundDurationHoldRatioDetectionEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_wake_lock_background_duration_hold_ratio_detection_enabled", true);
        // 2700000 against 9000000 for the total hold-ratio check, so the background minimum
        // interval is created shorter by a factor of 10/3.
        appWakeLockBackgroundDurationHoldRatioDetectionMinInterval = builder.createLongFlag("AnomalyDetectionConfiguration__app_wake_lock_background_duration_hold_ratio_detection_min_interval", 2700000L);
        builder.createDoubleFlag("AnomalyDetectionConfiguration__app_wake_lock_background_duration_hold_ratio_threshold", 0.0833333);
        // 0.25 for CanMittd against 0.0833333 for NonMittd. 0.0833333 is about 1/12, one third of
        // 0.25.
        appWakeLockBackgroundDurationHoldRatioV2CanMittdThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_wake_lock_background_duration_hold_ratio_v2_can_mittd_threshold", 0.25);
        appWakeLockBackgroundDurationHoldRatioV2NonMittdThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_wake_lock_background_duration_hold_ratio_v2_non_mittd_threshold", 0.0833333);
        appWakeLockBackgroundHoldingDurationDetectionEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_wake_lock_background_holding_duration_detection_enabled", true);
        // 300000 is the same literal as the wake-lock dump minimum total duration, whose key gives
        // milliseconds and where it is 5 minutes.
        appWakeLockBackgroundHoldingDurationThreshold = builder.createLongFlag("AnomalyDetectionConfiguration__app_wake_lock_background_holding_duration_threshold", 300000L);
        appWakeLockClearcutLoggingEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_wake_lock_clearcut_logging_enabled", true);
        // 1296000000 would be 15 days in milliseconds (15 × 86400000), though the key names no
        // unit. dataRetentionThreshold is created with the same literal.
        appWakeLockDataRetentionThreshold = builder.createLongFlag("AnomalyDetectionConfiguration__app_wake_lock_data_retention_threshold", 1296000000L);
        appWakeLockDetectionEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_wake_lock_detection_enabled", false);
        // 259200000 ms is 3 days (3 × 86400000), and the 300000 ms on the next flag is 5 minutes.
        appWakeLockDumpIntervalMs = builder.createLongFlag("AnomalyDetectionConfiguration__app_wake_lock_dump_interval_ms", 259200000L);
        appWakeLockDumpMinTotalDurationMs = builder.createLongFlag("AnomalyDetectionConfiguration__app_wake_lock_dump_min_total_duration_ms", 300000L);
        appWakeLockTotalDurationHoldRatioDetectionEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__app_wake_lock_total_duration_hold_ratio_detection_enabled", false);
        appWakeLockTotalDurationHoldRatioDetectionMinInterval = builder.createLongFlag("AnomalyDetectionConfiguration__app_wake_lock_total_duration_hold_ratio_detection_min_interval", 9000000L);
        builder.createDoubleFlag("AnomalyDetectionConfiguration__app_wake_lock_total_duration_hold_ratio_threshold", 0.166667);
        // Both total hold-ratio thresholds are created at 0.166667, about 1/6. The
        // CanMittd/NonMittd choice therefore gives the same value until one of the two flags is
        // changed.
        appWakeLockTotalDurationHoldRatioV2CanMittdThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_wake_lock_total_duration_hold_ratio_v2_can_mittd_threshold", 0.166667);
        appWakeLockTotalDurationHoldRatioV2NonMittdThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__app_wake_lock_total_duration_hold_ratio_v2_non_mittd_threshold", 0.166667);
        // 0.01, the same literal as the score coefficients, but a separate flag.
        applicationInfoConsumePowerThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__application_info_consume_power_threshold", 0.01);
        applicationInfoDetectionEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__application_info_detection_enabled", false);
        batteryStatsFrameworkStorageSizeDetectionEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__battery_stats_framework_storage_size_detection_enabled", false);
        brightnessAnomalyNotificationEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__brightness_anomaly_notification_enabled", true);
        // Same literal as the screen-timeout snooze flag, and both use ValueConverter(8), so the
        // two lists start out equal.
        brightnessAnomalyNotificationSnoozeIntervals = builder.createProtoFlag("AnomalyDetectionConfiguration__brightness_anomaly_notification_snooze_intervals", new ValueConverter(8), "Cg+AiLKgAoCQ+9MJgLDx+xw");
        // Brightness score 180 against 160 for screen timeout.
        brightnessAnomalyScore = builder.createDoubleFlag("AnomalyDetectionConfiguration__brightness_anomaly_score", 180.0);
        brightnessDetectionEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__brightness_detection_enabled", true);
        brightnessDetectionHighlightKey = builder.createStringFlag("AnomalyDetectionConfiguration__brightness_detection_highlight_key", "auto_brightness_entry");
        brightnessDetectionSkipResultEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__brightness_detection_skip_result_enabled", false);
        // A fully qualified class name kept as a plain string. The getter returns it without
        // checking that such a class exists.
        brightnessDetectionTargetFragment = builder.createStringFlag("AnomalyDetectionConfiguration__brightness_detection_target_fragment", "com.android.settings.DisplaySettings");
        brightnessDetectionTargetSourceCategory = builder.createLongFlag("AnomalyDetectionConfiguration__brightness_detection_target_source_category", 46L);
        brightnessDetectorWithAdaptiveBrightnessFactor = builder.createBooleanFlag("AnomalyDetectionConfiguration__brightness_detector_with_adaptive_brightness_factor", false);
        // Both display drain thresholds, for brightness and for screen timeout, are created at
        // 0.0.
        brightnessDisplayDrainThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__brightness_display_drain_threshold", 0.0);
        // 0.95 is a double, whereas the screen-timeout settings threshold is a long, so the two
        // matching getters return different types.
        brightnessSettingsThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__brightness_settings_threshold", 0.95);
        checkMittdEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__check_mittd_enabled", true);
        checkMittdForAppStopEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__check_mittd_for_app_stop_enabled", false);
        checkMittdForOptModeMitigationEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__check_mittd_for_opt_mode_mitigation_enabled", false);
        checkSwaaCheckboxEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__check_swaa_checkbox_enabled", false);
        clearcutLoggingEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__clearcut_logging_enabled", true);
        dataRetentionThreshold = builder.createLongFlag("AnomalyDetectionConfiguration__data_retention_threshold", 1296000000L);
        dynamicThresholdConditionType = builder.createLongFlag("AnomalyDetectionConfiguration__dynamic_threshold_condition_type", 2L);
        isMittdReliabilityLoggingEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__is_mittd_reliability_logging_enabled", true);
        // 70 here, against 100 for both skip limits on the next two flags.
        minBatteryLevelThreshold = builder.createLongFlag("AnomalyDetectionConfiguration__min_battery_level_threshold", 70L);
        minBatteryLevelThresholdToSkipAppStop = builder.createLongFlag("AnomalyDetectionConfiguration__min_battery_level_threshold_to_skip_app_stop", 100L);
        minBatteryLevelThresholdToSkipOptModeMitigation = builder.createLongFlag("AnomalyDetectionConfiguration__min_battery_level_threshold_to_skip_opt_mode_mitigation", 100L);
        // 5 minimum days inside a 14-day window, with a 0.85 reliability threshold. Nothing here
        // checks that the minimum stays at or below the window.
        mittdReliabilityMinimumDays = builder.createLongFlag("AnomalyDetectionConfiguration__mittd_reliability_minimum_days", 5L);
        mittdReliabilityThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__mittd_reliability_threshold", 0.85);
        mittdReliabilityWindowDays = builder.createLongFlag("AnomalyDetectionConfiguration__mittd_reliability_window_days", 14L);
        // 5.3 is a separate flag from the 0.85 reliability threshold.
        mittdThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__mittd_threshold", 5.3);
        screenTimeoutAnomalyNotificationDetailPageLaunched = builder.createBooleanFlag("AnomalyDetectionConfiguration__screen_timeout_anomaly_notification_detail_page_launched", false);
        screenTimeoutAnomalyNotificationEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__screen_timeout_anomaly_notification_enabled", true);
        screenTimeoutAnomalyNotificationSnoozeIntervals = builder.createProtoFlag("AnomalyDetectionConfiguration__screen_timeout_anomaly_notification_snooze_intervals", new ValueConverter(8), "Cg+AiLKgAoCQ+9MJgLDx+xw");
        screenTimeoutAnomalyScore = builder.createDoubleFlag("AnomalyDetectionConfiguration__screen_timeout_anomaly_score", 160.0);
        screenTimeoutDetectionEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__screen_timeout_detection_enabled", true);
        screenTimeoutDetectionHighlightKey = builder.createStringFlag("AnomalyDetectionConfiguration__screen_timeout_detection_highlight_key", "60000");
        screenTimeoutDetectionSkipResultEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__screen_timeout_detection_skip_result_enabled", false);
        // 60000 ms is one minute.
        screenTimeoutDetectionSuggestedTimeoutMillis = builder.createLongFlag("AnomalyDetectionConfiguration__screen_timeout_detection_suggested_timeout_millis", 60000L);
        screenTimeoutDetectionTargetFragment = builder.createStringFlag("AnomalyDetectionConfiguration__screen_timeout_detection_target_fragment", "com.android.settings.display.ScreenTimeoutSettings");
        // Like the brightness category 46, 1852 is read as a long and returned without
        // interpretation.
        screenTimeoutDetectionTargetSourceCategory = builder.createLongFlag("AnomalyDetectionConfiguration__screen_timeout_detection_target_source_category", 1852L);
        screenTimeoutDisplayDrainThreshold = builder.createDoubleFlag("AnomalyDetectionConfiguration__screen_timeout_display_drain_threshold", 0.0);
        // Made with createLongFlag, so the getter's long cast matches. Switching this to a double
        // flag would need the getter's cast and return type changed with it.
        screenTimeoutSettingsThreshold = builder.createLongFlag("AnomalyDetectionConfiguration__screen_timeout_settings_threshold", 300000L);
        // 604800000 ms is 7 days, the same as both smart battery bucket timeouts.
        wakelockAnomalyBucketMitigationTimeoutMs = builder.createLongFlag("AnomalyDetectionConfiguration__wakelock_anomaly_bucket_mitigation_timeout_ms", 604800000L);
        // Every wake-lock mitigation switch from here to the end of the block is created false.
        wakelockAnomalyForceStopPackageEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_anomaly_force_stop_package_enabled", false);
        wakelockAnomalyKillBackgroundProcessEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_anomaly_kill_background_process_enabled", false);
        builder.createLongFlag("AnomalyDetectionConfiguration__wakelock_anomaly_opt_mode_mitigation_timeout_ms", 604800000L);
        wakelockBackgroundLongHoldingBucketMitigationEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_background_long_holding_bucket_mitigation_enabled", false);
        wakelockHighBackgroundHoldRatioBucketMitigationEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_high_background_hold_ratio_bucket_mitigation_enabled", false);
        wakelockHighTotalHoldRatioBucketMitigationEnabled = builder.createBooleanFlag("AnomalyDetectionConfiguration__wakelock_high_total_hold_ratio_bucket_mitigation_enabled", false);
    }

    /**
     * The getters from here on all follow one pattern: call get() on the flag each time and cast
     * the result to the declared return type. Nothing is cached in the instance, so each call
     * reads the flag afresh. The cast must match the create method used for that flag: a long flag
     * read with a double cast would fail at run time.
     */
    @Override
    public final double appHigherThanUsualForegroundConsumePowerThreshold() {
        return (double) this.appHigherThanUsualForegroundConsumePowerThreshold.get();
    }
    @Override
    public final double appHigherThanUsualForegroundDrainRateScoreCoefficient() {
        return (double) this.appHigherThanUsualForegroundDrainRateScoreCoefficient.get();
    }
    @Override
    public final double appHigherThanUsualForegroundDrainRateThreshold() {
        return (double) this.appHigherThanUsualForegroundDrainRateThreshold.get();
    }
    @Override
    public final double appHigherThanUsualForegroundServiceBaseScore() {
        return (double) this.appHigherThanUsualForegroundServiceBaseScore.get();
    }
    @Override
    public final double appHigherThanUsualForegroundServiceConsumePowerScoreCoefficient() {
        return (double) this.appHigherThanUsualForegroundServiceConsumePowerScoreCoefficient.get();
    }
    @Override
    public final double appHigherThanUsualForegroundServiceConsumePowerThreshold() {
        return (double) this.appHigherThanUsualForegroundServiceConsumePowerThreshold.get();
    }
    @Override
    public final double appHigherThanUsualForegroundServiceDrainRateScoreCoefficient() {
        return (double) this.appHigherThanUsualForegroundServiceDrainRateScoreCoefficient.get();
    }
    @Override
    public final double appHigherThanUsualForegroundServiceDrainRateThreshold() {
        return (double) this.appHigherThanUsualForegroundServiceDrainRateThreshold.get();
    }
    /**
     * Returns the coefficient created as 1.5. No other flag is combined with it here.
     */
    @Override
    public final double appHigherThanUsualInterquartileRangeCoefficient() {
        return (double) this.appHigherThanUsualInterquartileRangeCoefficient.get();
    }
    @Override
    public final double appUnrestrictedModeReminderHighConsumePowerThreshold() {
        return (double) this.appUnrestrictedModeReminderHighConsumePowerThreshold.get();
    }
    /**
     * CanMittd and NonMittd variants are separate methods, so the caller decides which applies. As
     * created, this one gives 0.25 and the next 0.0833333.
     */
    @Override
    public final double appWakeLockBackgroundDurationHoldRatioV2CanMittdThreshold() {
        return (double) this.appWakeLockBackgroundDurationHoldRatioV2CanMittdThreshold.get();
    }
    @Override
    public final double appWakeLockBackgroundDurationHoldRatioV2NonMittdThreshold() {
        return (double) this.appWakeLockBackgroundDurationHoldRatioV2NonMittdThreshold.get();
    }
    /**
     * As created, both total hold-ratio variants return 0.166667, so swapping the two calls
     * changes nothing until one flag changes.
     */
    @Override
    public final double appWakeLockTotalDurationHoldRatioV2CanMittdThreshold() {
        return (double) this.appWakeLockTotalDurationHoldRatioV2CanMittdThreshold.get();
    }
    @Override
    public final double appWakeLockTotalDurationHoldRatioV2NonMittdThreshold() {
        return (double) this.appWakeLockTotalDurationHoldRatioV2NonMittdThreshold.get();
    }
    @Override
    public final double applicationInfoConsumePowerThreshold() {
        return (double) this.applicationInfoConsumePowerThreshold.get();
    }
    /**
     * 180 as created, while screenTimeoutAnomalyScore() gives 160.
     */
    @Override
    public final double brightnessAnomalyScore() {
        return (double) this.brightnessAnomalyScore.get();
    }
    @Override
    public final double brightnessDisplayDrainThreshold() {
        return (double) this.brightnessDisplayDrainThreshold.get();
    }
    /**
     * Returns a double, while its screen-timeout counterpart screenTimeoutSettingsThreshold()
     * returns a long.
     */
    @Override
    public final double brightnessSettingsThreshold() {
        return (double) this.brightnessSettingsThreshold.get();
    }
    @Override
    public final double mittdReliabilityThreshold() {
        return (double) this.mittdReliabilityThreshold.get();
    }
    /**
     * Returns 5.3 as created. This is a different flag from mittdReliabilityThreshold().
     */
    @Override
    public final double mittdThreshold() {
        return (double) this.mittdThreshold.get();
    }
    @Override
    public final double screenTimeoutAnomalyScore() {
        return (double) this.screenTimeoutAnomalyScore.get();
    }
    @Override
    public final double screenTimeoutDisplayDrainThreshold() {
        return (double) this.screenTimeoutDisplayDrainThreshold.get();
    }
    /**
     * The return type is primitive, so if get() yielded null, unboxing in the cast would throw
     * NullPointerException here rather than pass null on.
     */
    @Override
    public final long anomalyDetectionDumpIntervalMs() {
        return (long) this.anomalyDetectionDumpIntervalMs.get();
    }
    /**
     * Same 7-day created value as appHigherThanUsualBackgroundSmartBatteryBucketTimeoutMs(), but
     * the two flags can diverge.
     */
    @Override
    public final long appAlwaysHighBackgroundSmartBatteryBucketTimeoutMs() {
        return (long) this.appAlwaysHighBackgroundSmartBatteryBucketTimeoutMs.get();
    }
    @Override
    public final long appAlwaysHighBackgroundUsageTimeThreshold() {
        return (long) this.appAlwaysHighBackgroundUsageTimeThreshold.get();
    }
    @Override
    public final long appAlwaysHighForegroundServiceUsageTimeThreshold() {
        return (long) this.appAlwaysHighForegroundServiceUsageTimeThreshold.get();
    }
    @Override
    public final double appAlwaysHighBackgroundBaseScore() {
        return (double) this.appAlwaysHighBackgroundBaseScore.get();
    }

    /**
     * The reference-typed getters (SnoozeIntervalList, Allowlist, String) return whatever get()
     * yields after the cast. A null would pass through to the caller, unlike the primitive
     * getters, where it would throw.
     */
    @Override
    public final SnoozeIntervalList appUnrestrictedModeReminderSnoozeIntervals() {
        return (SnoozeIntervalList) this.appUnrestrictedModeReminderSnoozeIntervals.get();
    }
    @Override
    public final SnoozeIntervalList brightnessAnomalyNotificationSnoozeIntervals() {
        return (SnoozeIntervalList) this.brightnessAnomalyNotificationSnoozeIntervals.get();
    }
    @Override
    public final SnoozeIntervalList screenTimeoutAnomalyNotificationSnoozeIntervals() {
        return (SnoozeIntervalList) this.screenTimeoutAnomalyNotificationSnoozeIntervals.get();
    }
    /**
     * Both Allowlist getters hand back the parsed value directly. Each comes from its own encoded
     * literal, so the two lists are independent.
     */
    @Override
    public final Allowlist allowlistSkipAnomalyDetection() {
        return (Allowlist) this.allowlistSkipAnomalyDetection.get();
    }
    @Override
    public final Allowlist appUnrestrictedDetectionPrefixAllowlist() {
        return (Allowlist) this.appUnrestrictedDetectionPrefixAllowlist.get();
    }
    @Override
    public final String brightnessDetectionHighlightKey() {
        return (String) this.brightnessDetectionHighlightKey.get();
    }
    @Override
    public final String brightnessDetectionTargetFragment() {
        return (String) this.brightnessDetectionTargetFragment.get();
    }
    /**
     * Returns the string "60000", kept apart from the long 60000 from
     * screenTimeoutDetectionSuggestedTimeoutMillis(). A caller comparing them must convert one
     * side.
     */
    @Override
    public final String screenTimeoutDetectionHighlightKey() {
        return (String) this.screenTimeoutDetectionHighlightKey.get();
    }
    @Override
    public final String screenTimeoutDetectionTargetFragment() {
        return (String) this.screenTimeoutDetectionTargetFragment.get();
    }
    /**
     * As created this returns false, while both notification getters below return true.
     */
    @Override
    public final boolean anomalyDetectionEnabled() {
        return (boolean) this.anomalyDetectionEnabled.get();
    }
    @Override
    public final boolean anomalyDetectionNotificationEnabled() {
        return (boolean) this.anomalyDetectionNotificationEnabled.get();
    }
    @Override
    public final boolean anomalyNotificationConfigureSettingsEnabled() {
        return (boolean) this.anomalyNotificationConfigureSettingsEnabled.get();
    }
    @Override
    public final boolean anomalyTipsCardConfigureSettingsEnabled() {
        return (boolean) this.anomalyTipsCardConfigureSettingsEnabled.get();
    }
    /**
     * As created, always-high detection returns false and its skip-result getter returns true.
     */
    @Override
    public final boolean appAlwaysHighDetectionEnabled() {
        return (boolean) this.appAlwaysHighDetectionEnabled.get();
    }
    @Override
    public final boolean appAlwaysHighDetectionSkipResultEnabled() {
        return (boolean) this.appAlwaysHighDetectionSkipResultEnabled.get();
    }
    @Override
    public final boolean appAlwaysHighLimitToSmartBatteryBucketEnabled() {
        return (boolean) this.appAlwaysHighLimitToSmartBatteryBucketEnabled.get();
    }
    @Override
    public final boolean appHigherThanUsualDetectionEnabled() {
        return (boolean) this.appHigherThanUsualDetectionEnabled.get();
    }
    @Override
    public final boolean appHigherThanUsualDetectionSkipResultEnabled() {
        return (boolean) this.appHigherThanUsualDetectionSkipResultEnabled.get();
    }
    @Override
    public final boolean appHigherThanUsualLimitToSmartBatteryBucketEnabled() {
        return (boolean) this.appHigherThanUsualLimitToSmartBatteryBucketEnabled.get();
    }
    /**
     * As created, the three unrestricted-mode enable getters return false and the reminder logging
     * getter returns true.
     */
    @Override
    public final boolean appUnrestrictedModePeriodicDetectionEnabled() {
        return (boolean) this.appUnrestrictedModePeriodicDetectionEnabled.get();
    }
    @Override
    public final boolean appUnrestrictedModeReminderClearcutLoggingEnabled() {
        return (boolean) this.appUnrestrictedModeReminderClearcutLoggingEnabled.get();
    }
    @Override
    public final boolean appUnrestrictedModeReminderDetectionEnabled() {
        return (boolean) this.appUnrestrictedModeReminderDetectionEnabled.get();
    }
    @Override
    public final boolean appUnrestrictedModeReminderEnabled() {
        return (boolean) this.appUnrestrictedModeReminderEnabled.get();
    }
    /**
     * True as created, as is appWakeLockBackgroundHoldingDurationDetectionEnabled(), while
     * appWakeLockDetectionEnabled() returns false.
     */
    @Override
    public final boolean appWakeLockBackgroundDurationHoldRatioDetectionEnabled() {
        return (boolean) this.appWakeLockBackgroundDurationHoldRatioDetectionEnabled.get();
    }
    @Override
    public final boolean appWakeLockBackgroundHoldingDurationDetectionEnabled() {
        return (boolean) this.appWakeLockBackgroundHoldingDurationDetectionEnabled.get();
    }
    @Override
    public final boolean appWakeLockClearcutLoggingEnabled() {
        return (boolean) this.appWakeLockClearcutLoggingEnabled.get();
    }
    @Override
    public final long appAlwaysHighForegroundUsageTimeThreshold() {
        return (long) this.appAlwaysHighForegroundUsageTimeThreshold.get();
    }
    /**
     * Returns 1 as created. The number is passed on without interpretation.
     */
    @Override
    public final long appAnomalyMitigatingOptMode() {
        return (long) this.appAnomalyMitigatingOptMode.get();
    }
    @Override
    public final long appHigherThanUsualBackgroundSmartBatteryBucketTimeoutMs() {
        return (long) this.appHigherThanUsualBackgroundSmartBatteryBucketTimeoutMs.get();
    }
    @Override
    public final long appHigherThanUsualBackgroundUsageTimeThreshold() {
        return (long) this.appHigherThanUsualBackgroundUsageTimeThreshold.get();
    }
    @Override
    public final long appHigherThanUsualForegroundServiceUsageTimeThreshold() {
        return (long) this.appHigherThanUsualForegroundServiceUsageTimeThreshold.get();
    }
    @Override
    public final long appHigherThanUsualForegroundUsageTimeThreshold() {
        return (long) this.appHigherThanUsualForegroundUsageTimeThreshold.get();
    }
    @Override
    public final long appHigherThanUsualMinimalSlotCount() {
        return (long) this.appHigherThanUsualMinimalSlotCount.get();
    }
    @Override
    public final long appUnrestrictedModeReminderLongDurationThreshold() {
        return (long) this.appUnrestrictedModeReminderLongDurationThreshold.get();
    }
    /**
     * 2700000 as created, against 9000000 from
     * appWakeLockTotalDurationHoldRatioDetectionMinInterval().
     */
    @Override
    public final long appWakeLockBackgroundDurationHoldRatioDetectionMinInterval() {
        return (long) this.appWakeLockBackgroundDurationHoldRatioDetectionMinInterval.get();
    }
    @Override
    public final long appWakeLockBackgroundHoldingDurationThreshold() {
        return (long) this.appWakeLockBackgroundHoldingDurationThreshold.get();
    }
    /**
     * Same created value as dataRetentionThreshold(), 1296000000, but read from a separate flag.
     */
    @Override
    public final long appWakeLockDataRetentionThreshold() {
        return (long) this.appWakeLockDataRetentionThreshold.get();
    }
    @Override
    public final long appWakeLockDumpIntervalMs() {
        return (long) this.appWakeLockDumpIntervalMs.get();
    }
    @Override
    public final long appWakeLockDumpMinTotalDurationMs() {
        return (long) this.appWakeLockDumpMinTotalDurationMs.get();
    }
    @Override
    public final long appWakeLockTotalDurationHoldRatioDetectionMinInterval() {
        return (long) this.appWakeLockTotalDurationHoldRatioDetectionMinInterval.get();
    }
    /**
     * Returns 46 as created, while screenTimeoutDetectionTargetSourceCategory() returns 1852.
     */
    @Override
    public final long brightnessDetectionTargetSourceCategory() {
        return (long) this.brightnessDetectionTargetSourceCategory.get();
    }
    @Override
    public final long dataRetentionThreshold() {
        return (long) this.dataRetentionThreshold.get();
    }
    @Override
    public final long dynamicThresholdConditionType() {
        return (long) this.dynamicThresholdConditionType.get();
    }
    /**
     * 70 as created, while both skip getters that follow return 100.
     */
    @Override
    public final long minBatteryLevelThreshold() {
        return (long) this.minBatteryLevelThreshold.get();
    }
    @Override
    public final long minBatteryLevelThresholdToSkipAppStop() {
        return (long) this.minBatteryLevelThresholdToSkipAppStop.get();
    }
    @Override
    public final long minBatteryLevelThresholdToSkipOptModeMitigation() {
        return (long) this.minBatteryLevelThresholdToSkipOptModeMitigation.get();
    }
    /**
     * Returns 5 as created, while mittdReliabilityWindowDays() returns 14.
     */
    @Override
    public final long mittdReliabilityMinimumDays() {
        return (long) this.mittdReliabilityMinimumDays.get();
    }
    @Override
    public final long mittdReliabilityWindowDays() {
        return (long) this.mittdReliabilityWindowDays.get();
    }
    @Override
    public final long screenTimeoutDetectionSuggestedTimeoutMillis() {
        return (long) this.screenTimeoutDetectionSuggestedTimeoutMillis.get();
    }
    @Override
    public final long screenTimeoutDetectionTargetSourceCategory() {
        return (long) this.screenTimeoutDetectionTargetSourceCategory.get();
    }
    /**
     * Returns 300000 as a long, while brightnessSettingsThreshold() returns the double 0.95.
     */
    @Override
    public final long screenTimeoutSettingsThreshold() {
        return (long) this.screenTimeoutSettingsThreshold.get();
    }
    @Override
    public final long wakelockAnomalyBucketMitigationTimeoutMs() {
        return (long) this.wakelockAnomalyBucketMitigationTimeoutMs.get();
    }

    /**
     * One of twelve score coefficients, each created as 0.01 and each read through its own flag.
     */
    @Override
    public final double appAlwaysHighBackgroundConsumePowerScoreCoefficient() {
        return (double) this.appAlwaysHighBackgroundConsumePowerScoreCoefficient.get();
    }

    /**
     * False as created, as are the total hold-ratio and application-info switches that follow.
     */
    @Override
    public final boolean appWakeLockDetectionEnabled() {
        return (boolean) this.appWakeLockDetectionEnabled.get();
    }

    @Override
    public final boolean appWakeLockTotalDurationHoldRatioDetectionEnabled() {
        return (boolean) this.appWakeLockTotalDurationHoldRatioDetectionEnabled.get();
    }

    @Override
    public final boolean applicationInfoDetectionEnabled() {
        return (boolean) this.applicationInfoDetectionEnabled.get();
    }

    @Override
    public final boolean batteryStatsFrameworkStorageSizeDetectionEnabled() {
        return (boolean) this.batteryStatsFrameworkStorageSizeDetectionEnabled.get();
    }

    /**
     * As created, brightness notification and detection return true, and the skip-result and
     * adaptive-brightness getters return false.
     */
    @Override
    public final boolean brightnessAnomalyNotificationEnabled() {
        return (boolean) this.brightnessAnomalyNotificationEnabled.get();
    }

    @Override
    public final boolean brightnessDetectionEnabled() {
        return (boolean) this.brightnessDetectionEnabled.get();
    }

    @Override
    public final boolean brightnessDetectionSkipResultEnabled() {
        return (boolean) this.brightnessDetectionSkipResultEnabled.get();
    }

    @Override
    public final boolean brightnessDetectorWithAdaptiveBrightnessFactor() {
        return (boolean) this.brightnessDetectorWithAdaptiveBrightnessFactor.get();
    }

    /**
     * True as created, while the app-stop and opt-mode-mitigation variants return false.
     */
    @Override
    public final boolean checkMittdEnabled() {
        return (boolean) this.checkMittdEnabled.get();
    }

    @Override
    public final boolean checkMittdForAppStopEnabled() {
        return (boolean) this.checkMittdForAppStopEnabled.get();
    }

    @Override
    public final boolean checkMittdForOptModeMitigationEnabled() {
        return (boolean) this.checkMittdForOptModeMitigationEnabled.get();
    }

    @Override
    public final boolean checkSwaaCheckboxEnabled() {
        return (boolean) this.checkSwaaCheckboxEnabled.get();
    }

    @Override
    public final boolean clearcutLoggingEnabled() {
        return (boolean) this.clearcutLoggingEnabled.get();
    }

    @Override
    public final boolean isMittdReliabilityLoggingEnabled() {
        return (boolean) this.isMittdReliabilityLoggingEnabled.get();
    }

    /**
     * As created, the detail-page getter returns false, and the screen-timeout notification and
     * detection getters return true.
     */
    @Override
    public final boolean screenTimeoutAnomalyNotificationDetailPageLaunched() {
        return (boolean) this.screenTimeoutAnomalyNotificationDetailPageLaunched.get();
    }

    @Override
    public final boolean screenTimeoutAnomalyNotificationEnabled() {
        return (boolean) this.screenTimeoutAnomalyNotificationEnabled.get();
    }

    @Override
    public final boolean screenTimeoutDetectionEnabled() {
        return (boolean) this.screenTimeoutDetectionEnabled.get();
    }

    @Override
    public final boolean screenTimeoutDetectionSkipResultEnabled() {
        return (boolean) this.screenTimeoutDetectionSkipResultEnabled.get();
    }

    /**
     * All five wake-lock mitigation switches return false as created.
     */
    @Override
    public final boolean wakelockAnomalyForceStopPackageEnabled() {
        return (boolean) this.wakelockAnomalyForceStopPackageEnabled.get();
    }

    @Override
    public final boolean wakelockAnomalyKillBackgroundProcessEnabled() {
        return (boolean) this.wakelockAnomalyKillBackgroundProcessEnabled.get();
    }

    @Override
    public final boolean wakelockBackgroundLongHoldingBucketMitigationEnabled() {
        return (boolean) this.wakelockBackgroundLongHoldingBucketMitigationEnabled.get();
    }

    @Override
    public final boolean wakelockHighBackgroundHoldRatioBucketMitigationEnabled() {
        return (boolean) this.wakelockHighBackgroundHoldRatioBucketMitigationEnabled.get();
    }

    @Override
    public final boolean wakelockHighTotalHoldRatioBucketMitigationEnabled() {
        return (boolean) this.wakelockHighTotalHoldRatioBucketMitigationEnabled.get();
    }

    @Override
    public final double appAlwaysHighBackgroundDrainRateScoreCoefficient() {
        return (double) this.appAlwaysHighBackgroundDrainRateScoreCoefficient.get();
    }

    /**
     * As created, the four V2 always-high background getters return 37.66, 332.99, 16.79 and 92.8,
     * in the order they appear.
     */
    @Override
    public final double appAlwaysHighBackgroundV2CanMittdConsumePowerThreshold() {
        return (double) this.appAlwaysHighBackgroundV2CanMittdConsumePowerThreshold.get();
    }

    @Override
    public final double appAlwaysHighBackgroundV2CanMittdDrainRateThreshold() {
        return (double) this.appAlwaysHighBackgroundV2CanMittdDrainRateThreshold.get();
    }

    @Override
    public final double appAlwaysHighBackgroundV2NonMittdConsumePowerThreshold() {
        return (double) this.appAlwaysHighBackgroundV2NonMittdConsumePowerThreshold.get();
    }

    @Override
    public final double appAlwaysHighBackgroundV2NonMittdDrainRateThreshold() {
        return (double) this.appAlwaysHighBackgroundV2NonMittdDrainRateThreshold.get();
    }

    /**
     * As created, the always-high foreground getters give a base of 1200 and thresholds of 296.32
     * and 1014.24.
     */
    @Override
    public final double appAlwaysHighForegroundBaseScore() {
        return (double) this.appAlwaysHighForegroundBaseScore.get();
    }

    @Override
    public final double appAlwaysHighForegroundConsumePowerScoreCoefficient() {
        return (double) this.appAlwaysHighForegroundConsumePowerScoreCoefficient.get();
    }

    @Override
    public final double appAlwaysHighForegroundConsumePowerThreshold() {
        return (double) this.appAlwaysHighForegroundConsumePowerThreshold.get();
    }

    @Override
    public final double appAlwaysHighForegroundDrainRateScoreCoefficient() {
        return (double) this.appAlwaysHighForegroundDrainRateScoreCoefficient.get();
    }

    @Override
    public final double appAlwaysHighForegroundDrainRateThreshold() {
        return (double) this.appAlwaysHighForegroundDrainRateThreshold.get();
    }

    /**
     * As created, the always-high foreground service getters give a base of 2200, a consume-power
     * threshold of 70.43 and a drain-rate threshold of 56.39.
     */
    @Override
    public final double appAlwaysHighForegroundServiceBaseScore() {
        return (double) this.appAlwaysHighForegroundServiceBaseScore.get();
    }

    @Override
    public final double appAlwaysHighForegroundServiceConsumePowerScoreCoefficient() {
        return (double) this.appAlwaysHighForegroundServiceConsumePowerScoreCoefficient.get();
    }

    @Override
    public final double appAlwaysHighForegroundServiceConsumePowerThreshold() {
        return (double) this.appAlwaysHighForegroundServiceConsumePowerThreshold.get();
    }

    @Override
    public final double appAlwaysHighForegroundServiceDrainRateScoreCoefficient() {
        return (double) this.appAlwaysHighForegroundServiceDrainRateScoreCoefficient.get();
    }

    @Override
    public final double appAlwaysHighForegroundServiceDrainRateThreshold() {
        return (double) this.appAlwaysHighForegroundServiceDrainRateThreshold.get();
    }

    /**
     * 3600 as created, the largest base score in either family.
     */
    @Override
    public final double appHigherThanUsualBackgroundBaseScore() {
        return (double) this.appHigherThanUsualBackgroundBaseScore.get();
    }

    @Override
    public final double appHigherThanUsualBackgroundConsumePowerScoreCoefficient() {
        return (double) this.appHigherThanUsualBackgroundConsumePowerScoreCoefficient.get();
    }

    @Override
    public final double appHigherThanUsualBackgroundDrainRateScoreCoefficient() {
        return (double) this.appHigherThanUsualBackgroundDrainRateScoreCoefficient.get();
    }

    /**
     * As created, the higher-than-usual V2 getters give 8.45 and 40.7 for CanMittd, and 1.81 and
     * 6.19 for NonMittd.
     */
    @Override
    public final double appHigherThanUsualBackgroundV2CanMittdConsumePowerThreshold() {
        return (double) this.appHigherThanUsualBackgroundV2CanMittdConsumePowerThreshold.get();
    }

    @Override
    public final double appHigherThanUsualBackgroundV2CanMittdDrainRateThreshold() {
        return (double) this.appHigherThanUsualBackgroundV2CanMittdDrainRateThreshold.get();
    }

    @Override
    public final double appHigherThanUsualBackgroundV2NonMittdConsumePowerThreshold() {
        return (double) this.appHigherThanUsualBackgroundV2NonMittdConsumePowerThreshold.get();
    }

    @Override
    public final double appHigherThanUsualBackgroundV2NonMittdDrainRateThreshold() {
        return (double) this.appHigherThanUsualBackgroundV2NonMittdDrainRateThreshold.get();
    }

    /**
     * 1600 as created. The foreground consume-power score coefficient read by the last getter is
     * 0.01, like every other coefficient.
     */
    @Override
    public final double appHigherThanUsualForegroundBaseScore() {
        return (double) this.appHigherThanUsualForegroundBaseScore.get();
    }

    @Override
    public final double appHigherThanUsualForegroundConsumePowerScoreCoefficient() {
        return (double) this.appHigherThanUsualForegroundConsumePowerScoreCoefficient.get();
    }
}
