/*
 * Gathers eleven existing Perf and Thermal flags into one name-keyed map when the class loads. The
 * map is wrapped in ExperimentValues and exposed through getExperiments, which returns the same
 * object each time.
 */
package unnamed;

public final class ExperimentsSettings implements ExperimentsConfig {
    public static final ExperimentValues experiments;

    static {
        new FlagBuilder().setDefaults();
        ImmutableMapBuilder builder = new ImmutableMapBuilder();
        // Reading the PerfFlags and ThermalFlags fields here triggers their static initializers,
        // so those flags exist before they are added. Each key repeats the name its flag was
        // registered under.
        builder.put("Perf__experiments_delay_seconds", PerfFlags.experimentsDelaySeconds);
        builder.put("Perf__ubp_experiment", PerfFlags.ubpExperiment);
        builder.put("Perf__tt41_experiment", PerfFlags.tt41Experiment);
        builder.put("Perf__pixelmd_config", PerfFlags.pixelmdConfig);
        builder.put("Perf__bg_group_cpuset_experiment", PerfFlags.bgGroupCpusetExperiment);
        builder.put("Perf__zram_comp_algorithm_experiment", PerfFlags.zramCompAlgorithmExperiment);
        builder.put("Thermal__shutdown_exp_enabled", ThermalFlags.shutdownExpEnabled);
        builder.put("Thermal__bg_tasks_exp_enabled", ThermalFlags.bgTasksExpEnabled);
        builder.put("Thermal__experiments_delay_seconds", ThermalFlags.experimentsDelaySeconds);
        builder.put("Perf__proxy_execution_experiment", PerfFlags.proxyExecutionExperiment);
        builder.put("Perf__zygote_priority_boost_experiment", PerfFlags.zygotePriorityBoostExperiment);
        experiments = new ExperimentValues(builder.build());
    }

    @Override // unnamed.ExperimentsConfig
    public final ExperimentValues getExperiments() {
        return experiments;
    }
}
