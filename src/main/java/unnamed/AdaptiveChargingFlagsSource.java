/*
 * Is the type AdaptiveChargingHolder.getConfig returns; AdaptiveChargingModelFlags reads the
 * relative-time minimum and maximum hours and all seven v2 model values through it.
 */
package unnamed;

/**
 * Read-only view of the flags AdaptiveChargingFlags serves.
 */
public interface AdaptiveChargingFlagsSource {
  boolean isEnableForAuto();

  boolean isEnabled();

  long getEveningBeginHour();

  long getEveningEndHour();

  long getExperimentId();

  long getMorningBeginHour();

  long getMorningEndHour();

  /**
   * AdaptiveChargingModelFlags reads this as t2, and the minimum below as t1.
   */
  long getRelativeTimeMaxHours();

  long getRelativeTimeMinHours();

  boolean isSessionsModelEnabled();

  long getV2ModelHalfLifeDays();

  long getV2ModelLocalTimeMaxDiffMinutes();

  long getV2ModelMinimumSessionDurationSeconds();

  double getV2ModelSameAdapterFactor();

  double getV2ModelShortSessionFactor();

  double getV2ModelWeightThreshold();

  double getV2ModelWeightWithAlarm();
}
