/*
 * Backs BatteryDisconnectConfig with six flags registered once in the static block. Charge rate,
 * fail-counter reset and fail threshold each get a boolean override and a long value. Getters read
 * and unbox the current flag value on each call. The override and value getters are independent:
 * no getter consults its switch.
 */
package unnamed;

public final class BatteryDisconnectSettings implements BatteryDisconnectConfig {
    @Deprecated
    public static final ConfigFlag chgRateOverride;
    @Deprecated
    public static final ConfigFlag chgRateValue;
    @Deprecated
    public static final ConfigFlag failCounterResetOverride;
    @Deprecated
    public static final ConfigFlag failCounterResetValue;
    @Deprecated
    public static final ConfigFlag failThresholdOverride;
    @Deprecated
    public static final ConfigFlag failThresholdValue;

    static {
        // Flag names use the BatteryDisconnectMitigation__ prefix rather than the class name, so
        // any search for the stored keys must use that prefix.
        FlagBuilder flagBuilder = new FlagBuilder().setDefaults().build();
        ConfigFlag booleanFlag = flagBuilder.booleanFlag("BatteryDisconnectMitigation__chg_rate_override", false);
        chgRateOverride = booleanFlag;
        // Charge rate is the only long here with a nonzero default, 100; both fail settings
        // default to 0.
        chgRateValue = flagBuilder.longFlag("BatteryDisconnectMitigation__chg_rate_value", 100L);
        ConfigFlag booleanFlag2 = flagBuilder.booleanFlag("BatteryDisconnectMitigation__fail_counter_reset_override", false);
        failCounterResetOverride = booleanFlag2;
        failCounterResetValue = flagBuilder.longFlag("BatteryDisconnectMitigation__fail_counter_reset_value", 0L);
        ConfigFlag booleanFlag3 = flagBuilder.booleanFlag("BatteryDisconnectMitigation__fail_threshold_override", false);
        failThresholdOverride = booleanFlag3;
        failThresholdValue = flagBuilder.longFlag("BatteryDisconnectMitigation__fail_threshold_value", 0L);
    }

    @Override // unnamed.BatteryDisconnectConfig
    public final long getChgRate() {
        // The cast expects the Long that longFlag produces; any other type would throw
        // ClassCastException.
        return ((Long) chgRateValue.get()).longValue();
    }

    @Override // unnamed.BatteryDisconnectConfig
    public final long getFailCounterReset() {
        return ((Long) failCounterResetValue.get()).longValue();
    }

    @Override // unnamed.BatteryDisconnectConfig
    public final long getFailThreshold() {
        return ((Long) failThresholdValue.get()).longValue();
    }

    @Override // unnamed.BatteryDisconnectConfig
    public final boolean isChgRateOverride() {
        // All three override switches default to false.
        return ((Boolean) chgRateOverride.get()).booleanValue();
    }

    @Override // unnamed.BatteryDisconnectConfig
    public final boolean isFailCounterResetOverride() {
        return ((Boolean) failCounterResetOverride.get()).booleanValue();
    }

    @Override // unnamed.BatteryDisconnectConfig
    public final boolean isFailThresholdOverride() {
        return ((Boolean) failThresholdOverride.get()).booleanValue();
    }
}
