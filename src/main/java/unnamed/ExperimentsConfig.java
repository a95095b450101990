/*
 * Read-only view exposing one ExperimentValues object of experiment flags.
 */
package unnamed;

public interface ExperimentsConfig {
    ExperimentValues getExperiments();
}
