/*
 * Backs CapacityLevelAdjustedConfig with process-wide flags. The static block builds one flag per
 * setting from a key and a default value. Each getter reads its flag on every call and casts the
 * result to the type that the builder method produced. Because the flags are static, every
 * instance sees the same values, and class initialization finishes the static block before any
 * getter can run.
 */
package unnamed;

public final class CapacityLevelAdjustedFlags implements CapacityLevelAdjustedConfig {
    @Deprecated
    public static final ConfigFlag bdThresholdOverride;
    @Deprecated
    public static final ConfigFlag bdThresholdValue;
    @Deprecated
    public static final ConfigFlag rateThresholdOverride;
    @Deprecated
    public static final ConfigFlag rateThresholdValue;
    @Deprecated
    public static final ConfigFlag samplePeriodOverride;
    @Deprecated
    public static final ConfigFlag samplePeriodValue;
    @Deprecated
    public static final ConfigFlag speedThresholdOverride;
    @Deprecated
    public static final ConfigFlag speedThresholdValue;
    @Deprecated
    public static final ConfigFlag thermThresholdOverride;
    @Deprecated
    public static final ConfigFlag thermThresholdValue;

    @Override
    public final long getSamplePeriod() {
        // The cast to Long matches the longFlag call in the static block; moving that flag to
        // another builder method without changing this cast would throw ClassCastException here.
        // The default is 301.
        return ((Long) samplePeriodValue.get()).longValue();
    }

    @Override
    public final String getBdThresholdValue() {
        // Returned as raw text with no parsing here; the default is three comma-separated numbers,
        // 7200,14400,21600.
        return (String) bdThresholdValue.get();
    }

    @Override
    public final String getRateThresholdValue() {
        // The default text holds six semicolon-terminated entries of the form key:a,b,c for keys 0
        // to 5. Only key 3 (10,15,20) and key 4 (20,30,40) carry nonzero values. Callers must
        // parse it themselves.
        return (String) rateThresholdValue.get();
    }

    @Override
    public final String getSpeedThresholdValue() {
        // Uses the same key:a,b,c; layout as the rate value. By default keys 3, 4 and 5 are
        // nonzero: 3 is 90,85,70, and 4 and 5 are both 100,70,50.
        return (String) speedThresholdValue.get();
    }

    @Override
    public final String getThermThresholdValue() {
        // The default is 1,2,3, three comma-separated values returned unparsed.
        return (String) thermThresholdValue.get();
    }

    @Override
    public final boolean isBdThresholdOverride() {
        // Each override switch defaults to false and pairs with the value flag that shares its key
        // prefix.
        return ((Boolean) bdThresholdOverride.get()).booleanValue();
    }

    @Override
    public final boolean isRateThresholdOverride() {
        return ((Boolean) rateThresholdOverride.get()).booleanValue();
    }

    @Override
    public final boolean isSamplePeriodOverride() {
        return ((Boolean) samplePeriodOverride.get()).booleanValue();
    }

    @Override
    public final boolean isSpeedThresholdOverride() {
        return ((Boolean) speedThresholdOverride.get()).booleanValue();
    }

    @Override
    public final boolean isThermThresholdOverride() {
        return ((Boolean) thermThresholdOverride.get()).booleanValue();
    }

    static {
        // One builder creates all ten flags; each key is the CapacityLevelAdjusted__ prefix plus
        // the setting name, and the second argument is the default.
        FlagBuilder flagBuilder = new FlagBuilder().withDefaults().build();
        bdThresholdOverride = flagBuilder.booleanFlag("CapacityLevelAdjusted__bd_threshold_override", false);
        bdThresholdValue = flagBuilder.stringFlag("CapacityLevelAdjusted__bd_threshold_value", "7200,14400,21600");
        rateThresholdOverride = flagBuilder.booleanFlag("CapacityLevelAdjusted__rate_threshold_override", false);
        rateThresholdValue = flagBuilder.stringFlag("CapacityLevelAdjusted__rate_threshold_value", "0:0,0,0;1:0,0,0;2:0,0,0;3:10,15,20;4:20,30,40;5:0,0,0;");
        samplePeriodOverride = flagBuilder.booleanFlag("CapacityLevelAdjusted__sample_period_override", false);
        samplePeriodValue = flagBuilder.longFlag("CapacityLevelAdjusted__sample_period_value", 301L);
        speedThresholdOverride = flagBuilder.booleanFlag("CapacityLevelAdjusted__speed_threshold_override", false);
        speedThresholdValue = flagBuilder.stringFlag("CapacityLevelAdjusted__speed_threshold_value", "0:0,0,0;1:0,0,0;2:0,0,0;3:90,85,70;4:100,70,50;5:100,70,50;");
        thermThresholdOverride = flagBuilder.booleanFlag("CapacityLevelAdjusted__therm_threshold_override", false);
        thermThresholdValue = flagBuilder.stringFlag("CapacityLevelAdjusted__therm_threshold_value", "1,2,3");
    }
}
