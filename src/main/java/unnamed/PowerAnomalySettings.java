/*
 * Registers two flags once when the class loads: an enable switch and a flag built with a
 * ListConverter. getPasConfig casts that second flag's value to PasConfig.
 */
package unnamed;

public final class PowerAnomalySettings implements PowerAnomalyConfig {
    @Deprecated
    public static final ConfigFlag enableFlag;
    @Deprecated
    public static final ConfigFlag pasConfigFlag;

    static {
        FlagBuilder flagBuilder = new FlagBuilder().setDefaults().build();
        ConfigFlag booleanFlag = flagBuilder.booleanFlag("PowerAnomalyServiceConfiguration__enable", false);
        enableFlag = booleanFlag;
        // The enable switch defaults to false, and the config text defaults to the empty string.
        pasConfigFlag = flagBuilder.converterFlag("PowerAnomalyServiceConfiguration__pas_config", new ListConverter(13), "");
    }

    @Override // unnamed.PowerAnomalyConfig
    public final PasConfig getPasConfig() {
        return (PasConfig) pasConfigFlag.get();
    }

    @Override // unnamed.PowerAnomalyConfig
    public final boolean isEnabled() {
        return ((Boolean) enableFlag.get()).booleanValue();
    }
}
