/*
 * Supplies ChargeToLimitConfig from four static flags built once at class initialization. Getters
 * read and unbox their flag anew on each call, so all instances share the values.
 */
package unnamed;

public final class ChargeToLimitFlags implements ChargeToLimitConfig {
    @Deprecated
    public static final ConfigFlag forceFullchargeDiffThreshold;
    @Deprecated
    public static final ConfigFlag forceFullchargeDiffThresholdOverride;
    @Deprecated
    public static final ConfigFlag forceFullchargeOps;
    @Deprecated
    public static final ConfigFlag forceFullchargeOpsOverride;

    @Override
    public final long getForceFullchargeDiffThreshold() {
        // Reads the key ending in _diff_threshold_value, not a key named like this field; the
        // default is 0. The Long cast matches the longFlag call below.
        return ((Long) forceFullchargeDiffThreshold.get()).longValue();
    }

    @Override
    public final long getForceFullchargeOps() {
        return ((Long) forceFullchargeOps.get()).longValue();
    }

    @Override
    public final boolean isForceFullchargeDiffThresholdOverride() {
        return ((Boolean) forceFullchargeDiffThresholdOverride.get()).booleanValue();
    }

    @Override
    public final boolean isForceFullchargeOpsOverride() {
        return ((Boolean) forceFullchargeOpsOverride.get()).booleanValue();
    }

    static {
        FlagBuilder flagBuilder = new FlagBuilder().withDefaults().build();
        // Each override switch is built just before its value flag and defaults to false; both
        // numeric values default to 0.
        forceFullchargeDiffThresholdOverride = flagBuilder.booleanFlag("ChargeToLimit__force_fullcharge_diff_threshold_override", false);
        forceFullchargeDiffThreshold = flagBuilder.longFlag("ChargeToLimit__force_fullcharge_diff_threshold_value", 0L);
        forceFullchargeOpsOverride = flagBuilder.booleanFlag("ChargeToLimit__force_fullcharge_ops_override", false);
        forceFullchargeOps = flagBuilder.longFlag("ChargeToLimit__force_fullcharge_ops_value", 0L);
    }
}
