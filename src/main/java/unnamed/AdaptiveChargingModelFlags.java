package unnamed;

/**
 * The adaptive charging flags (AdaptiveChargingHolder) under the names AdaptiveChargingExperiment
 * and AdaptiveChargingPredictor read them by: t1 and t2 are the relative alarm window's minimum
 * and maximum hours, and the predictor's values are the v2 sessions-model flags.
 */
final class AdaptiveChargingModelFlags {
  static final AdaptiveChargingModelFlags INSTANCE = new AdaptiveChargingModelFlags();

  private AdaptiveChargingModelFlags() {}

  AdaptiveChargingModelFlags get() {
    return this;
  }

  AdaptiveChargingModelFlags getSettings() {
    return this;
  }

  private static AdaptiveChargingFlagsSource flags() {
    return AdaptiveChargingHolder.INSTANCE.getConfig();
  }

  long getT1Hours() {
    return flags().getRelativeTimeMinHours();
  }

  long getT2Hours() {
    return flags().getRelativeTimeMaxHours();
  }

  double predictionThreshold() {
    return flags().getV2ModelWeightThreshold();
  }

  long sessionQueryDurationSeconds() {
    return flags().getV2ModelMinimumSessionDurationSeconds();
  }

  long timeOfDayWindowMinutes() {
    return flags().getV2ModelLocalTimeMaxDiffMinutes();
  }

  long weightHalfLifeDays() {
    return flags().getV2ModelHalfLifeDays();
  }

  double matchingAdapterMultiplier() {
    return flags().getV2ModelSameAdapterFactor();
  }

  double shortSessionMultiplier() {
    return flags().getV2ModelShortSessionFactor();
  }

  double existingDeadlineWeight() {
    return flags().getV2ModelWeightWithAlarm();
  }
}
