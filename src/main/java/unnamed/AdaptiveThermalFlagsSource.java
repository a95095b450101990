/*
 * Declares the adaptive thermal switches, temperature bounds and tier definitions, time windows
 * and counts, cool-down interval lists and package lists, plus two defaults that forward to other
 * getters under camera names.
 */
package unnamed;

/** The adaptive thermal settings, read from flags by AdaptiveThermalFlags. */
public interface AdaptiveThermalFlagsSource {
  boolean isAdaptiveThermalCameraEnabled();

  boolean isAdaptiveThermalEnabled();

  boolean isAdaptiveThermalEnhancementEnabled();

  boolean isAdaptiveThermalLoggingEnabled();

  boolean isAlertsActionEnabled();

  boolean isCameraActionEnabled();

  boolean isCriticalAppActionEnabled();

  boolean isCriticalAppEnabled();

  double getCriticalAppHighTemperatureRatioThreshold();

  double getCriticalAppTemperatureCoolDownThreshold();

  double getCriticalAppTemperatureThrottleThreshold();

  double getPreEmergencyTemperatureLowerBound();

  double getTemperatureCameraOptimization();

  /**
   * The interface sets no order or range on these temperatures; each value comes straight from the
   * implementation.
   */
  double getTemperatureCritical();

  double getTemperatureDeltaThreshold();

  double getTemperatureEmergency();

  double getTemperatureLight();

  double getTemperatureModerate();

  double getTemperatureSevere();

  double getTemperatureShutdown();

  double getTemperatureValidUpperBound();

  double getThermalTierColdDefinition();

  double getThermalTierElevatedDefinition();

  double getThermalTierNormalDefinition();

  double getThermalTierWarmDefinition();

  long getCriticalAppDataProcessingTimeRangeMs();

  long getCriticalAppNormalTemperatureCountThreshold();

  long getCriticalAppSampleTimeRangeMs();

  long getLinearRegressionTemperatureMinimumSampleCount();

  long getLinearRegressionTemperatureSampleTimeRangeMs();

  long getNetworkDenylistDenyAllDelayTimeMs();

  long getPredictTimeInPreEmergencyMs();

  long getPredictTimeInPreShutdownMs();

  long getShutdownExpRegularCheckTimeMs();

  long getTemperatureLoggingSampleCount();

  long getThermalDataRetentionThreshold();

  IntervalList getPreEmergencyNotificationCoolDownIntervals();

  IntervalList getPreShutdownDialogCoolDownIntervals();

  /**
   * AllowlistFlag is a protobuf-lite message, so an implementation may return its shared default,
   * whose values list is the empty list.
   */
  AllowlistFlag getCriticalAppPackageAllowlist();

  AllowlistFlag getTopThermalAppPackageList();

  boolean isImpulseRegisterRetryEnabled();

  boolean isShutdownExpEnabled();

  boolean isShutdownExpLeverEnabled();

  boolean isThermalTierAndEventHistoryEnabled();

  boolean dynamicPowerbrainEnabled();

  boolean dynamicHorizonEnabled();

  boolean dynamicHorizonActionEnabled();

  /** The temperature above which a camera sample asks for camera optimization. */
  default double getCameraThreshold() {
    // Overriding getTemperatureCameraOptimization also moves this threshold, unless
    // getCameraThreshold itself is overridden.
    return getTemperatureCameraOptimization();
  }

  /**
   * Returns isCameraActionEnabled, so camera prediction and the camera action are one switch
   * unless an implementation overrides this default.
   */
  default boolean isCameraPredictionEnabled() {
    return isCameraActionEnabled();
  }
}
