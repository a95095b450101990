/*
 * Registers three Thermal__ string flags once when the class loads; ExperimentsSettings reads them
 * into its experiment map.
 */
package unnamed;

public final class ThermalFlags {
    @Deprecated
    public static final ConfigFlag bgTasksExpEnabled;
    @Deprecated
    public static final ConfigFlag experimentsDelaySeconds;
    @Deprecated
    public static final ConfigFlag shutdownExpEnabled;

    static {
        FlagBuilder flagBuilder = new FlagBuilder().setDefaults().build();
        bgTasksExpEnabled = flagBuilder.stringFlag("Thermal__bg_tasks_exp_enabled", "");
        experimentsDelaySeconds = flagBuilder.stringFlag("Thermal__experiments_delay_seconds", "");
        // This is the only flag with a nonempty default, the text false, stored as a string rather
        // than a boolean.
        shutdownExpEnabled = flagBuilder.stringFlag("Thermal__shutdown_exp_enabled", "false");
    }
}
