/*
 * Getters for learned-capacity flag values: voltage deltas and bounds, temperature bounds, two
 * millisecond durations, two source names and an enabled switch.
 */
package unnamed;

/**
 * Read-only view of the flags LearnedCapacitySettings serves.
 */
public interface LearnedCapacityConfig {
    double getRapidVoltageDeltaV();

    double getRegularVoltageDeltaV();

    double getTempMaxC();

    double getTempMinC();

    double getVoltageMaxV();

    double getVoltageMinV();

    long getDurationForceMs();

    long getDurationMaxMs();

    String getRelaxationSource();

    String getVoltageSource();

    boolean isEnabled();
}
