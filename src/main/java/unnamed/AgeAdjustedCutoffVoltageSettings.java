/*
 * Registers two flags once, in the static block: a boolean override switch and a comma-separated
 * profile string. The StringFlagValues accessors read the current flag value on every call.
 */
package unnamed;

public final class AgeAdjustedCutoffVoltageSettings implements StringFlagValues {
    @Deprecated
    public static final ConfigFlag profileOverride;
    @Deprecated
    public static final ConfigFlag profileValue;

    static {
        FlagBuilder flagBuilder = new FlagBuilder().setDefaults().build();
        ConfigFlag booleanFlag = flagBuilder.booleanFlag("AgeAdjustedCutoffVoltage__profile_override", false);
        profileOverride = booleanFlag;
        // The default is seven comma-separated integers, returned as text and never parsed here.
        profileValue = flagBuilder.stringFlag("AgeAdjustedCutoffVoltage__profile_value", "0, 200, 100, 600, 200, 1000, 300");
    }

    @Override // unnamed.StringFlagValues
    public final String getProfileValue() {
        return (String) profileValue.get();
    }

    @Override // unnamed.StringFlagValues
    public final boolean isProfileOverride() {
        return ((Boolean) profileOverride.get()).booleanValue();
    }
}
