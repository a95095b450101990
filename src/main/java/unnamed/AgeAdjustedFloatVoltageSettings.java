/*
 * Defines seven setting pairs for age-adjusted float voltage, each a boolean override switch plus
 * a value flag; five values hold longs and two hold comma-separated strings. A single FlagBuilder
 * in the static block registers all fourteen flags when the class first loads, so the public
 * static fields are set before any accessor runs. Each getter reads its flag at call time and
 * unboxes it, and nothing is cached. The override and value flags are read independently, and this
 * class never combines an override with its value.
 */
package unnamed;

public final class AgeAdjustedFloatVoltageSettings implements FloatVoltageConfig {
    @Deprecated
    public static final ConfigFlag applyMaxOverride;
    @Deprecated
    public static final ConfigFlag applyMaxValue;
    @Deprecated
    public static final ConfigFlag cliffCycleOverride;
    @Deprecated
    public static final ConfigFlag cliffCycleValue;
    @Deprecated
    public static final ConfigFlag cliffOffsetOverride;
    @Deprecated
    public static final ConfigFlag cliffOffsetValue;
    @Deprecated
    public static final ConfigFlag fgConfigOverride;
    @Deprecated
    public static final ConfigFlag fgConfigValue;
    @Deprecated
    public static final ConfigFlag maxOffsetOverride;
    @Deprecated
    public static final ConfigFlag maxOffsetValue;
    @Deprecated
    public static final ConfigFlag profileOverride;
    @Deprecated
    public static final ConfigFlag profileValue;
    @Deprecated
    public static final ConfigFlag stateOverride;
    @Deprecated
    public static final ConfigFlag stateValue;

    static {
        // One builder, set up with defaults, creates all fourteen flags, and each flag name
        // carries the AgeAdjustedFloatVoltage__ prefix.
        FlagBuilder flagBuilder = new FlagBuilder().setDefaults().build();
        // Every override switch is registered with default false, and every long value with
        // default 0.
        ConfigFlag booleanFlag = flagBuilder.booleanFlag("AgeAdjustedFloatVoltage__apply_max_override", false);
        applyMaxOverride = booleanFlag;
        applyMaxValue = flagBuilder.longFlag("AgeAdjustedFloatVoltage__apply_max_value", 0L);
        ConfigFlag booleanFlag2 = flagBuilder.booleanFlag("AgeAdjustedFloatVoltage__cliff_cycle_override", false);
        cliffCycleOverride = booleanFlag2;
        cliffCycleValue = flagBuilder.longFlag("AgeAdjustedFloatVoltage__cliff_cycle_value", 0L);
        ConfigFlag booleanFlag3 = flagBuilder.booleanFlag("AgeAdjustedFloatVoltage__cliff_offset_override", false);
        cliffOffsetOverride = booleanFlag3;
        cliffOffsetValue = flagBuilder.longFlag("AgeAdjustedFloatVoltage__cliff_offset_value", 0L);
        ConfigFlag booleanFlag4 = flagBuilder.booleanFlag("AgeAdjustedFloatVoltage__fg_config_override", false);
        fgConfigOverride = booleanFlag4;
        // The default holds 25 comma-separated integers: a leading 0, then six runs of four, each
        // run ending in 255. The string ends with a trailing space that nothing here trims.
        fgConfigValue = flagBuilder.stringFlag("AgeAdjustedFloatVoltage__fg_config_value", "0,200,0,95,255,400,20,90,255,600,40,85,255,800,60,80,255,1000,80,75,255,2000,100,79,255 ");
        ConfigFlag booleanFlag5 = flagBuilder.booleanFlag("AgeAdjustedFloatVoltage__max_offset_override", false);
        maxOffsetOverride = booleanFlag5;
        maxOffsetValue = flagBuilder.longFlag("AgeAdjustedFloatVoltage__max_offset_value", 0L);
        ConfigFlag booleanFlag6 = flagBuilder.booleanFlag("AgeAdjustedFloatVoltage__profile_override", false);
        profileOverride = booleanFlag6;
        // The default holds 13 comma-separated integers: a leading 1, then six pairs such as 200,0
        // and 300,10. In each pair the first number rises by 100 and the second by 10.
        profileValue = flagBuilder.stringFlag("AgeAdjustedFloatVoltage__profile_value", "1,200,0,300,10,400,20,500,30,600,40,700,50");
        ConfigFlag booleanFlag7 = flagBuilder.booleanFlag("AgeAdjustedFloatVoltage__state_override", false);
        stateOverride = booleanFlag7;
        stateValue = flagBuilder.longFlag("AgeAdjustedFloatVoltage__state_value", 0L);
    }

    @Override // unnamed.FloatVoltageConfig
    public final long getApplyMaxValue() {
        // Unboxing assumes the flag was built by longFlag; a value of another type would make the
        // cast throw ClassCastException.
        return ((Long) applyMaxValue.get()).longValue();
    }

    @Override // unnamed.FloatVoltageConfig
    public final long getCliffCycleValue() {
        return ((Long) cliffCycleValue.get()).longValue();
    }

    @Override // unnamed.FloatVoltageConfig
    public final long getCliffOffsetValue() {
        return ((Long) cliffOffsetValue.get()).longValue();
    }

    @Override // unnamed.FloatVoltageConfig
    public final long getMaxOffsetValue() {
        return ((Long) maxOffsetValue.get()).longValue();
    }

    @Override // unnamed.FloatVoltageConfig
    public final long getStateValue() {
        return ((Long) stateValue.get()).longValue();
    }

    @Override // unnamed.FloatVoltageConfig
    public final String getFgConfigValue() {
        // Returned exactly as the flag holds it, including the trailing space in the default.
        return (String) fgConfigValue.get();
    }

    @Override // unnamed.FloatVoltageConfig
    public final String getProfileValue() {
        return (String) profileValue.get();
    }

    @Override // unnamed.FloatVoltageConfig
    public final boolean isApplyMaxOverride() {
        // Read separately from applyMaxValue; a true result does not by itself change what
        // getApplyMaxValue returns.
        return ((Boolean) applyMaxOverride.get()).booleanValue();
    }

    @Override // unnamed.FloatVoltageConfig
    public final boolean isCliffCycleOverride() {
        return ((Boolean) cliffCycleOverride.get()).booleanValue();
    }

    @Override // unnamed.FloatVoltageConfig
    public final boolean isCliffOffsetOverride() {
        return ((Boolean) cliffOffsetOverride.get()).booleanValue();
    }

    @Override // unnamed.FloatVoltageConfig
    public final boolean isFgConfigOverride() {
        return ((Boolean) fgConfigOverride.get()).booleanValue();
    }

    @Override // unnamed.FloatVoltageConfig
    public final boolean isMaxOffsetOverride() {
        return ((Boolean) maxOffsetOverride.get()).booleanValue();
    }

    @Override // unnamed.FloatVoltageConfig
    public final boolean isProfileOverride() {
        return ((Boolean) profileOverride.get()).booleanValue();
    }

    @Override // unnamed.FloatVoltageConfig
    public final boolean isStateOverride() {
        return ((Boolean) stateOverride.get()).booleanValue();
    }
}
