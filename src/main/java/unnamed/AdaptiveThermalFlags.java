/*
 * Exposes the adaptive thermal settings as typed flags under "AdaptiveThermal__" keys. The static
 * initializer registers each flag with its default through a single FlagBuilder and stores most of
 * them in public static fields. The accessors required by AdaptiveThermalFlagsSource read those
 * fields on every call. Boolean, long and double flags are unboxed on return. The package-list and
 * interval flags are built with createParsed from a FlagValueParser and an encoded default string,
 * and are returned as AllowlistFlag or IntervalList objects as they are. No value is cached or
 * range-checked here, so the order between thresholds is kept only by the defaults.
 */
package unnamed;

public final class AdaptiveThermalFlags implements
    AdaptiveThermalFlagsSource {
  @Deprecated
  public static final ConfigFlag<Boolean> adaptiveThermalCameraEnabled;
  @Deprecated
  public static final ConfigFlag<Boolean> adaptiveThermalEnabled;
  @Deprecated
  public static final ConfigFlag<Boolean> adaptiveThermalEnhancementEnabled;
  @Deprecated
  public static final ConfigFlag<Boolean> adaptiveThermalLoggingEnabled;
  @Deprecated
  public static final ConfigFlag<Boolean> alertsActionEnabled;
  @Deprecated
  public static final ConfigFlag<Boolean> cameraActionEnabled;
  @Deprecated
  public static final ConfigFlag<Boolean> criticalAppActionEnabled;
  @Deprecated
  public static final ConfigFlag<Long> criticalAppDataProcessingTimeRangeMs;
  @Deprecated
  public static final ConfigFlag<Boolean> criticalAppEnabled;
  @Deprecated
  public static final ConfigFlag<Double> criticalAppHighTemperatureRatioThreshold;
  @Deprecated
  public static final ConfigFlag<Long> criticalAppNormalTemperatureCountThreshold;
  /**
   * Typed by AllowlistFlag rather than a boxed primitive. Its accessor returns the object that
   * get() yields instead of unboxing it.
   */
  @Deprecated
  public static final ConfigFlag<AllowlistFlag> criticalAppPackageAllowlist;
  @Deprecated
  public static final ConfigFlag<Long> criticalAppSampleTimeRangeMs;
  @Deprecated
  public static final ConfigFlag<Double> criticalAppTemperatureCoolDownThreshold;
  @Deprecated
  public static final ConfigFlag<Double> criticalAppTemperatureThrottleThreshold;
  @Deprecated
  public static final ConfigFlag<Boolean> dynamicHorizonActionEnabled;
  @Deprecated
  public static final ConfigFlag<Boolean> dynamicHorizonEnabled;
  @Deprecated
  public static final ConfigFlag<Boolean> dynamicPowerbrainEnabled;
  @Deprecated
  public static final ConfigFlag<Boolean> impulseRegisterRetryEnabled;
  @Deprecated
  public static final ConfigFlag<Long> linearRegressionTemperatureMinimumSampleCount;
  @Deprecated
  public static final ConfigFlag<Long> linearRegressionTemperatureSampleTimeRangeMs;
  @Deprecated
  public static final ConfigFlag<Long> networkDenylistDenyAllDelayTimeMs;
  /**
   * Filled through createParsed like the allowlists. It shares its parser argument and its encoded
   * default with preShutdownDialogCoolDownIntervals.
   */
  @Deprecated
  public static final ConfigFlag<IntervalList> preEmergencyNotificationCoolDownIntervals;
  @Deprecated
  public static final ConfigFlag<Double> preEmergencyTemperatureLowerBound;
  @Deprecated
  public static final ConfigFlag<IntervalList> preShutdownDialogCoolDownIntervals;
  @Deprecated
  public static final ConfigFlag<Long> predictTimeInPreEmergencyMs;
  @Deprecated
  public static final ConfigFlag<Long> predictTimeInPreShutdownMs;
  @Deprecated
  public static final ConfigFlag<Boolean> shutdownExpEnabled;
  @Deprecated
  public static final ConfigFlag<Boolean> shutdownExpLeverEnabled;
  @Deprecated
  public static final ConfigFlag<Long> shutdownExpRegularCheckTimeMs;
  @Deprecated
  public static final ConfigFlag<Double> temperatureCameraOptimization;
  @Deprecated
  public static final ConfigFlag<Double> temperatureCritical;
  @Deprecated
  public static final ConfigFlag<Double> temperatureDeltaThreshold;
  @Deprecated
  public static final ConfigFlag<Double> temperatureEmergency;
  @Deprecated
  public static final ConfigFlag<Double> temperatureLight;
  @Deprecated
  public static final ConfigFlag<Long> temperatureLoggingSampleCount;
  @Deprecated
  public static final ConfigFlag<Double> temperatureModerate;
  @Deprecated
  public static final ConfigFlag<Double> temperatureSevere;
  @Deprecated
  public static final ConfigFlag<Double> temperatureShutdown;
  @Deprecated
  public static final ConfigFlag<Double> temperatureValidUpperBound;
  @Deprecated
  public static final ConfigFlag<Long> thermalDataRetentionThreshold;
  @Deprecated
  public static final ConfigFlag<Boolean> thermalTierAndEventHistoryEnabled;
  @Deprecated
  public static final ConfigFlag<Double> thermalTierColdDefinition;
  @Deprecated
  public static final ConfigFlag<Double> thermalTierElevatedDefinition;
  @Deprecated
  public static final ConfigFlag<Double> thermalTierNormalDefinition;
  @Deprecated
  public static final ConfigFlag<Double> thermalTierWarmDefinition;
  @Deprecated
  public static final ConfigFlag<AllowlistFlag> topThermalAppPackageList;

  @Override
  public final boolean isAdaptiveThermalCameraEnabled() {
    // booleanValue() throws NullPointerException if get() returns null. Every accessor here that
    // ends in booleanValue(), doubleValue() or longValue() behaves the same way.
    return adaptiveThermalCameraEnabled.get().booleanValue();
  }

  @Override
  public final boolean isAdaptiveThermalEnabled() {
    return adaptiveThermalEnabled.get().booleanValue();
  }

  @Override
  public final boolean isAdaptiveThermalEnhancementEnabled() {
    return adaptiveThermalEnhancementEnabled.get().booleanValue();
  }

  @Override
  public final boolean isAdaptiveThermalLoggingEnabled() {
    return adaptiveThermalLoggingEnabled.get().booleanValue();
  }

  @Override
  public final boolean isAlertsActionEnabled() {
    return alertsActionEnabled.get().booleanValue();
  }

  @Override
  public final boolean isCameraActionEnabled() {
    return cameraActionEnabled.get().booleanValue();
  }

  @Override
  public final boolean isCriticalAppActionEnabled() {
    return criticalAppActionEnabled.get().booleanValue();
  }

  @Override
  public final boolean isCriticalAppEnabled() {
    return criticalAppEnabled.get().booleanValue();
  }

  /**
   * The default ratio is 0.1, the same number as the temperatureDeltaThreshold default. The two
   * are separate flags and can be changed independently.
   */
  @Override
  public final double getCriticalAppHighTemperatureRatioThreshold() {
    return criticalAppHighTemperatureRatioThreshold.get().doubleValue();
  }

  @Override
  public final double getCriticalAppTemperatureCoolDownThreshold() {
    return criticalAppTemperatureCoolDownThreshold.get().doubleValue();
  }

  @Override
  public final double getCriticalAppTemperatureThrottleThreshold() {
    // Throttle and cool-down thresholds are read independently. A caller that needs cool-down
    // below throttle must rely on the values stored, because this accessor does not compare them.
    return criticalAppTemperatureThrottleThreshold.get().doubleValue();
  }

  @Override
  public final double getPreEmergencyTemperatureLowerBound() {
    return preEmergencyTemperatureLowerBound.get().doubleValue();
  }

  @Override
  public final double getTemperatureCameraOptimization() {
    return temperatureCameraOptimization.get().doubleValue();
  }

  @Override
  public final double getTemperatureCritical() {
    return temperatureCritical.get().doubleValue();
  }

  @Override
  public final double getTemperatureDeltaThreshold() {
    return temperatureDeltaThreshold.get().doubleValue();
  }

  @Override
  public final double getTemperatureEmergency() {
    return temperatureEmergency.get().doubleValue();
  }

  @Override
  public final double getTemperatureLight() {
    return temperatureLight.get().doubleValue();
  }

  @Override
  public final double getTemperatureModerate() {
    return temperatureModerate.get().doubleValue();
  }

  @Override
  public final double getTemperatureSevere() {
    return temperatureSevere.get().doubleValue();
  }

  @Override
  public final double getTemperatureShutdown() {
    return temperatureShutdown.get().doubleValue();
  }

  @Override
  public final double getTemperatureValidUpperBound() {
    return temperatureValidUpperBound.get().doubleValue();
  }

  @Override
  public final double getThermalTierColdDefinition() {
    return thermalTierColdDefinition.get().doubleValue();
  }

  @Override
  public final double getThermalTierElevatedDefinition() {
    return thermalTierElevatedDefinition.get().doubleValue();
  }

  @Override
  public final double getThermalTierNormalDefinition() {
    return thermalTierNormalDefinition.get().doubleValue();
  }

  @Override
  public final double getThermalTierWarmDefinition() {
    return thermalTierWarmDefinition.get().doubleValue();
  }

  /**
   * The long accessors return milliseconds, counts or thresholds exactly as stored. No unit
   * conversion happens here.
   */
  @Override
  public final long getCriticalAppDataProcessingTimeRangeMs() {
    return criticalAppDataProcessingTimeRangeMs.get().longValue();
  }

  @Override
  public final long getCriticalAppNormalTemperatureCountThreshold() {
    return criticalAppNormalTemperatureCountThreshold.get().longValue();
  }

  @Override
  public final long getCriticalAppSampleTimeRangeMs() {
    return criticalAppSampleTimeRangeMs.get().longValue();
  }

  @Override
  public final long getLinearRegressionTemperatureMinimumSampleCount() {
    return linearRegressionTemperatureMinimumSampleCount.get().longValue();
  }

  @Override
  public final long getLinearRegressionTemperatureSampleTimeRangeMs() {
    return linearRegressionTemperatureSampleTimeRangeMs.get().longValue();
  }

  @Override
  public final long getNetworkDenylistDenyAllDelayTimeMs() {
    return networkDenylistDenyAllDelayTimeMs.get().longValue();
  }

  @Override
  public final long getPredictTimeInPreEmergencyMs() {
    return predictTimeInPreEmergencyMs.get().longValue();
  }

  @Override
  public final long getPredictTimeInPreShutdownMs() {
    return predictTimeInPreShutdownMs.get().longValue();
  }

  @Override
  public final long getShutdownExpRegularCheckTimeMs() {
    return shutdownExpRegularCheckTimeMs.get().longValue();
  }

  @Override
  public final long getTemperatureLoggingSampleCount() {
    return temperatureLoggingSampleCount.get().longValue();
  }

  @Override
  public final long getThermalDataRetentionThreshold() {
    return thermalDataRetentionThreshold.get().longValue();
  }

  @Override
  public final IntervalList getPreEmergencyNotificationCoolDownIntervals() {
    // Returns the parsed IntervalList as get() yields it, without unboxing. A null from get()
    // therefore reaches the caller unchanged instead of throwing here.
    return preEmergencyNotificationCoolDownIntervals.get();
  }

  @Override
  public final IntervalList getPreShutdownDialogCoolDownIntervals() {
    return preShutdownDialogCoolDownIntervals.get();
  }

  /**
   * Returns the AllowlistFlag object produced from the parsed value. Like the interval accessors,
   * it passes a null from get() straight through.
   */
  @Override
  public final AllowlistFlag getCriticalAppPackageAllowlist() {
    return criticalAppPackageAllowlist.get();
  }

  @Override
  public final AllowlistFlag getTopThermalAppPackageList() {
    return topThermalAppPackageList.get();
  }

  @Override
  public final boolean isImpulseRegisterRetryEnabled() {
    return impulseRegisterRetryEnabled.get().booleanValue();
  }

  @Override
  public final boolean isShutdownExpEnabled() {
    return shutdownExpEnabled.get().booleanValue();
  }

  @Override
  public final boolean isShutdownExpLeverEnabled() {
    return shutdownExpLeverEnabled.get().booleanValue();
  }

  @Override
  public final boolean isThermalTierAndEventHistoryEnabled() {
    return thermalTierAndEventHistoryEnabled.get().booleanValue();
  }

  /**
   * These three accessors rely on auto-unboxing of the Boolean from get(). The effect is the same
   * as calling booleanValue(), including a NullPointerException on null. Their names lack the "is"
   * prefix, and AdaptiveThermalFlagsHolder wraps two of them as isDynamicPowerbrainEnabled and
   * isDynamicHorizonEnabled.
   */
  @Override
  public final boolean dynamicPowerbrainEnabled() {
    return dynamicPowerbrainEnabled.get();
  }

  @Override
  public final boolean dynamicHorizonEnabled() {
    return dynamicHorizonEnabled.get();
  }

  @Override
  public final boolean dynamicHorizonActionEnabled() {
    return dynamicHorizonActionEnabled.get();
  }

  static {
    // One builder creates every flag in this block, so each create call runs after
    // withDefaults().withOptions() has been applied.
    FlagBuilder builder = (new FlagBuilder()).withDefaults().withOptions();
    adaptiveThermalCameraEnabled = builder.createBoolean("AdaptiveThermal__adaptive_thermal_camera_enabled", false);
    // Registered only; this flag has no accessor here.
    builder.createBoolean("AdaptiveThermal__adaptive_thermal_camera_v2_enabled", false);
    adaptiveThermalEnabled = builder.createBoolean("AdaptiveThermal__adaptive_thermal_enabled", false);
    adaptiveThermalEnhancementEnabled = builder.createBoolean("AdaptiveThermal__adaptive_thermal_enhancement_enabled", false);
    // Logging, alerts, camera action, critical app action, dynamic horizon action and tier history
    // default to true. The feature switches themselves, such as adaptive_thermal_enabled, default
    // to false.
    adaptiveThermalLoggingEnabled = builder.createBoolean("AdaptiveThermal__adaptive_thermal_logging_enabled", true);
    alertsActionEnabled = builder.createBoolean("AdaptiveThermal__alerts_action_enabled", true);
    cameraActionEnabled = builder.createBoolean("AdaptiveThermal__camera_action_enabled", true);
    criticalAppActionEnabled = builder.createBoolean("AdaptiveThermal__critical_app_action_enabled", true);
    // 3600000 ms is one hour (60 * 60 * 1000).
    criticalAppDataProcessingTimeRangeMs = builder.createLong("AdaptiveThermal__critical_app_data_processing_time_range_ms", 3600000L);
    criticalAppEnabled = builder.createBoolean("AdaptiveThermal__critical_app_enabled", false);
    criticalAppHighTemperatureRatioThreshold = builder.createDouble("AdaptiveThermal__critical_app_high_temperature_ratio_threshold", 0.1D);
    criticalAppNormalTemperatureCountThreshold = builder.createLong("AdaptiveThermal__critical_app_normal_temperature_count_threshold", 100L);
    // Parsed flags take an encoded default value.
    criticalAppPackageAllowlist = builder.createParsed("AdaptiveThermal__critical_app_package_allowlist", new FlagValueParser(5), "CiVjb20uZ29vZ2xlLmFuZHJvaWQuYXBwcy5uZXh1c2xhdW5jaGVyChRjb20uYW5kcm9pZC5zeXN0ZW11aQ");
    // 1209600000 ms is 14 days: 14 * 24 * 3600000.
    criticalAppSampleTimeRangeMs = builder.createLong("AdaptiveThermal__critical_app_sample_time_range_ms", 1209600000L);
    // The cool-down default (36.0) is 2.0 below the throttle default (38.0).
    criticalAppTemperatureCoolDownThreshold = builder.createDouble("AdaptiveThermal__critical_app_temperature_cool_down_threshold", 36.0D);
    criticalAppTemperatureThrottleThreshold = builder.createDouble("AdaptiveThermal__critical_app_temperature_throttle_threshold", 38.0D);
    dynamicHorizonActionEnabled = builder.createBoolean("AdaptiveThermal__dynamic_horizon_action_enabled", true);
    dynamicHorizonEnabled = builder.createBoolean("AdaptiveThermal__dynamic_horizon_enabled", false);
    dynamicPowerbrainEnabled = builder.createBoolean("AdaptiveThermal__dynamic_powerbrain_enabled", false);
    impulseRegisterRetryEnabled = builder.createBoolean("AdaptiveThermal__impulse_register_retry_enabled", false);
    // By default, at least 3 samples are taken from a 300000 ms window, which is 5 minutes (5 *
    // 60000).
    linearRegressionTemperatureMinimumSampleCount = builder.createLong("AdaptiveThermal__linear_regression_temperature_minimum_sample_count", 3L);
    linearRegressionTemperatureSampleTimeRangeMs = builder.createLong("AdaptiveThermal__linear_regression_temperature_sample_time_range_ms", 300000L);
    // 10000 ms is 10 seconds.
    networkDenylistDenyAllDelayTimeMs = builder.createLong("AdaptiveThermal__network_denylist_deny_all_delay_time_ms", 10000L);
    // Uses FlagValueParser(6), the argument used by both interval-list flags. The next interval
    // flag receives the identical encoded default.
    preEmergencyNotificationCoolDownIntervals = builder.createParsed("AdaptiveThermal__pre_emergency_notification_cool_down_intervals", new FlagValueParser(6), "CgSA3dsB");
    preEmergencyTemperatureLowerBound = builder.createDouble("AdaptiveThermal__pre_emergency_temperature_lower_bound", 49.0D);
    preShutdownDialogCoolDownIntervals = builder.createParsed("AdaptiveThermal__pre_shutdown_dialog_cool_down_intervals", new FlagValueParser(6), "CgSA3dsB");
    // The pre-emergency prediction default is 60000 ms (60 seconds), twice the pre-shutdown
    // default of 30000 ms.
    predictTimeInPreEmergencyMs = builder.createLong("AdaptiveThermal__predict_time_in_pre_emergency_ms", 60000L);
    predictTimeInPreShutdownMs = builder.createLong("AdaptiveThermal__predict_time_in_pre_shutdown_ms", 30000L);
    shutdownExpEnabled = builder.createBoolean("AdaptiveThermal__shutdown_exp_enabled", false);
    shutdownExpLeverEnabled = builder.createBoolean("AdaptiveThermal__shutdown_exp_lever_enabled", false);
    // 30000 ms is 30 seconds, the same as the predict_time_in_pre_shutdown_ms default.
    shutdownExpRegularCheckTimeMs = builder.createLong("AdaptiveThermal__shutdown_exp_regular_check_time_ms", 30000L);
    // The camera optimization default (39.0) equals the temperatureLight default (39.0).
    temperatureCameraOptimization = builder.createDouble("AdaptiveThermal__temperature_camera_optimization", 39.0D);
    temperatureCritical = builder.createDouble("AdaptiveThermal__temperature_critical", 46.5D);
    temperatureDeltaThreshold = builder.createDouble("AdaptiveThermal__temperature_delta_threshold", 0.1D);
    // The default levels rise in this order: light 39.0, moderate 43.0, severe 45.0, critical
    // 46.5, pre-emergency lower bound 49.0, emergency 52.0, shutdown 55.0.
    // temperatureValidUpperBound (65.0) sits above them all. Changing one default can break this
    // order, and nothing here checks it.
    temperatureEmergency = builder.createDouble("AdaptiveThermal__temperature_emergency", 52.0D);
    temperatureLight = builder.createDouble("AdaptiveThermal__temperature_light", 39.0D);
    temperatureLoggingSampleCount = builder.createLong("AdaptiveThermal__temperature_logging_sample_count", 10L);
    temperatureModerate = builder.createDouble("AdaptiveThermal__temperature_moderate", 43.0D);
    temperatureSevere = builder.createDouble("AdaptiveThermal__temperature_severe", 45.0D);
    temperatureShutdown = builder.createDouble("AdaptiveThermal__temperature_shutdown", 55.0D);
    temperatureValidUpperBound = builder.createDouble("AdaptiveThermal__temperature_valid_upper_bound", 65.0D);
    // The default exceeds Integer.MAX_VALUE (2147483647), so it needs a long literal and must not
    // be narrowed to int.
    thermalDataRetentionThreshold = builder.createLong("AdaptiveThermal__thermal_data_retention_threshold", 2592000000L);
    thermalTierAndEventHistoryEnabled = builder.createBoolean("AdaptiveThermal__thermal_tier_and_event_history_enabled", true);
    // The tier defaults ascend: cold -273.0, normal 0.0, warm 43.0, elevated 48.0. Warm matches
    // the temperatureModerate default (43.0).
    thermalTierColdDefinition = builder.createDouble("AdaptiveThermal__thermal_tier_cold_definition", -273.0D);
    thermalTierElevatedDefinition = builder.createDouble("AdaptiveThermal__thermal_tier_elevated_definition", 48.0D);
    thermalTierNormalDefinition = builder.createDouble("AdaptiveThermal__thermal_tier_normal_definition", 0.0D);
    thermalTierWarmDefinition = builder.createDouble("AdaptiveThermal__thermal_tier_warm_definition", 43.0D);
    // Built with the same parser argument as criticalAppPackageAllowlist. Its longer encoded
    // default is also handed to the builder unchanged.
    topThermalAppPackageList = builder.createParsed("AdaptiveThermal__top_thermal_app_package_list", new FlagValueParser(5), "Chxjb20uZ29vZ2xlLmFuZHJvaWQuYXBwcy5tYXBzChJjb20uYW5kcm9pZC5jaHJvbWUKE2NvbS5mYWNlYm9vay5rYXRhbmEKFWNvbS5pbnN0YWdyYW0uYW5kcm9pZAoYY29tLnpoaWxpYW9hcHAubXVzaWNhbGx5Chpjb20uZ29vZ2xlLmFuZHJvaWQueW91dHViZQoRY29tLnJvYmxveC5jbGllbnQKFGNvbS5zbmFwY2hhdC5hbmRyb2lkCh5jb20uZ29vZ2xlLmFuZHJvaWQuYXBwcy5waG90b3MKIWNvbS5hbWF6b24ubVNob3AuYW5kcm9pZC5zaG9wcGluZwoRY29tLnNwb3RpZnkubXVzaWMKH2NvbS5nb29nbGUuYW5kcm9pZC5Hb29nbGVDYW1lcmEKH2NvbS5nb29nbGUuYW5kcm9pZC5hcHBzLnRhY2h5b24");
  }
}
