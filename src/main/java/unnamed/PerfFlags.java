/*
 * Registers eight Perf__ string flags once when the class loads; ExperimentsSettings reads these
 * fields to build its experiment map. The class has no accessors, so callers use the static
 * ConfigFlag fields directly.
 */
package unnamed;

public final class PerfFlags {
    @Deprecated
    public static final ConfigFlag bgGroupCpusetExperiment;
    @Deprecated
    public static final ConfigFlag experimentsDelaySeconds;
    @Deprecated
    public static final ConfigFlag pixelmdConfig;
    @Deprecated
    public static final ConfigFlag proxyExecutionExperiment;
    @Deprecated
    public static final ConfigFlag tt41Experiment;
    @Deprecated
    public static final ConfigFlag ubpExperiment;
    @Deprecated
    public static final ConfigFlag zramCompAlgorithmExperiment;
    @Deprecated
    public static final ConfigFlag zygotePriorityBoostExperiment;

    static {
        // One builder creates all eight flags.
        FlagBuilder flagBuilder = new FlagBuilder().setDefaults().build();
        // Five flags default to an empty string. Zygote priority boost, proxy execution and zram
        // compression default to the literal text default instead.
        pixelmdConfig = flagBuilder.stringFlag("Perf__pixelmd_config", "");
        tt41Experiment = flagBuilder.stringFlag("Perf__tt41_experiment", "");
        zygotePriorityBoostExperiment = flagBuilder.stringFlag("Perf__zygote_priority_boost_experiment", "default");
        bgGroupCpusetExperiment = flagBuilder.stringFlag("Perf__bg_group_cpuset_experiment", "");
        experimentsDelaySeconds = flagBuilder.stringFlag("Perf__experiments_delay_seconds", "");
        proxyExecutionExperiment = flagBuilder.stringFlag("Perf__proxy_execution_experiment", "default");
        ubpExperiment = flagBuilder.stringFlag("Perf__ubp_experiment", "");
        zramCompAlgorithmExperiment = flagBuilder.stringFlag("Perf__zram_comp_algorithm_experiment", "default");
    }
}
