package unnamed;

/**
 * The profile string that BatteryFlagService sends for the AGE_ADJUSTED_CYCLE_COUNT feature
 * (through CutoffVoltageHolder), with its override switch.
 */
public final class CutoffVoltageSettings implements CutoffVoltageConfig {
    @Deprecated
    public static final ConfigFlag profileOverride;
    @Deprecated
    public static final ConfigFlag profileValue;

    static {
        FlagBuilder flagBuilder = new FlagBuilder().setDefaults().build();
        profileOverride = flagBuilder.booleanFlag("AgeAdjustedCycleCount__profile_override", false);
        profileValue = flagBuilder.stringFlag("AgeAdjustedCycleCount__profile_value", "");
    }

    @Override // unnamed.CutoffVoltageConfig
    public final String getProfileValue() {
        return (String) profileValue.get();
    }

    @Override // unnamed.CutoffVoltageConfig
    public final boolean isProfileOverride() {
        return ((Boolean) profileOverride.get()).booleanValue();
    }
}
