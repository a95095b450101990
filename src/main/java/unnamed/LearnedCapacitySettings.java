/*
 * Backs LearnedCapacityConfig with eleven flags registered once when the class loads. They cover
 * an on/off switch, two durations in milliseconds, temperature and voltage limits, two voltage
 * deltas and two source names. Unlike the other settings classes here, these flags have no
 * separate override switches. Each getter reads and unboxes its flag on every call.
 */
package unnamed;

public final class LearnedCapacitySettings implements LearnedCapacityConfig {
    @Deprecated
    public static final ConfigFlag durationForceMs;
    @Deprecated
    public static final ConfigFlag durationMaxMs;
    @Deprecated
    public static final ConfigFlag enabled;
    @Deprecated
    public static final ConfigFlag rapidVoltageDeltaV;
    @Deprecated
    public static final ConfigFlag regularVoltageDeltaV;
    @Deprecated
    public static final ConfigFlag relaxationSource;
    @Deprecated
    public static final ConfigFlag tempMaxC;
    @Deprecated
    public static final ConfigFlag tempMinC;
    @Deprecated
    public static final ConfigFlag voltageMaxV;
    @Deprecated
    public static final ConfigFlag voltageMinV;
    @Deprecated
    public static final ConfigFlag voltageSource;

    static {
        FlagBuilder flagBuilder = new FlagBuilder().setDefaults().build();
        // 604800000 ms is 7 days (7 × 86400000); the max duration below, 432000000 ms, is 5 days.
        durationForceMs = flagBuilder.longFlag("LearnedCapacity__duration_force_ms", 604800000L);
        durationMaxMs = flagBuilder.longFlag("LearnedCapacity__duration_max_ms", 432000000L);
        // Enabled defaults to false, and LearnedCapacityHolder.isLearnedCapacityEnabled reports it
        // as is.
        enabled = flagBuilder.booleanFlag("LearnedCapacity__enabled", false);
        // Both voltage deltas default to 0.01 V, so rapid and regular start out identical.
        rapidVoltageDeltaV = flagBuilder.doubleFlag("LearnedCapacity__rapid_voltage_delta_v", 0.01d);
        regularVoltageDeltaV = flagBuilder.doubleFlag("LearnedCapacity__regular_voltage_delta_v", 0.01d);
        // Source names are plain strings, defaulting to ALL here and to VFOCV for the voltage
        // source. Nothing in this class checks them against a fixed set.
        relaxationSource = flagBuilder.stringFlag("LearnedCapacity__relaxation_source", "ALL");
        // The temperature window defaults to 10 to 32 degrees C, and nothing here checks that the
        // minimum stays below the maximum.
        tempMaxC = flagBuilder.doubleFlag("LearnedCapacity__temp_max_c", 32.0d);
        tempMinC = flagBuilder.doubleFlag("LearnedCapacity__temp_min_c", 10.0d);
        // The voltage window defaults to 3.0 to 4.2 V, again with no ordering check between the
        // two limits.
        voltageMaxV = flagBuilder.doubleFlag("LearnedCapacity__voltage_max_v", 4.2d);
        voltageMinV = flagBuilder.doubleFlag("LearnedCapacity__voltage_min_v", 3.0d);
        voltageSource = flagBuilder.stringFlag("LearnedCapacity__voltage_source", "VFOCV");
    }

    @Override // unnamed.LearnedCapacityConfig
    public final double getRapidVoltageDeltaV() {
        // Unboxing relies on doubleFlag having stored a Double.
        return ((Double) rapidVoltageDeltaV.get()).doubleValue();
    }

    @Override // unnamed.LearnedCapacityConfig
    public final double getRegularVoltageDeltaV() {
        return ((Double) regularVoltageDeltaV.get()).doubleValue();
    }

    @Override // unnamed.LearnedCapacityConfig
    public final double getTempMaxC() {
        return ((Double) tempMaxC.get()).doubleValue();
    }

    @Override // unnamed.LearnedCapacityConfig
    public final double getTempMinC() {
        return ((Double) tempMinC.get()).doubleValue();
    }

    @Override // unnamed.LearnedCapacityConfig
    public final double getVoltageMaxV() {
        return ((Double) voltageMaxV.get()).doubleValue();
    }

    @Override // unnamed.LearnedCapacityConfig
    public final double getVoltageMinV() {
        return ((Double) voltageMinV.get()).doubleValue();
    }

    @Override // unnamed.LearnedCapacityConfig
    public final long getDurationForceMs() {
        return ((Long) durationForceMs.get()).longValue();
    }

    @Override // unnamed.LearnedCapacityConfig
    public final long getDurationMaxMs() {
        return ((Long) durationMaxMs.get()).longValue();
    }

    @Override // unnamed.LearnedCapacityConfig
    public final String getRelaxationSource() {
        return (String) relaxationSource.get();
    }

    @Override // unnamed.LearnedCapacityConfig
    public final String getVoltageSource() {
        return (String) voltageSource.get();
    }

    @Override // unnamed.LearnedCapacityConfig
    public final boolean isEnabled() {
        return ((Boolean) enabled.get()).booleanValue();
    }
}
