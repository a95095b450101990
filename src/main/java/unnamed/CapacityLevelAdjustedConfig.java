/*
 * Read-only contract for the CapacityLevelAdjusted settings: a sample period, four threshold
 * strings, and one override switch for each of those five values.
 */
package unnamed;

public interface CapacityLevelAdjustedConfig {
    long getSamplePeriod();

    String getBdThresholdValue();

    String getRateThresholdValue();

    String getSpeedThresholdValue();

    String getThermThresholdValue();

    boolean isBdThresholdOverride();

    boolean isRateThresholdOverride();

    boolean isSamplePeriodOverride();

    boolean isSpeedThresholdOverride();

    boolean isThermThresholdOverride();
}
