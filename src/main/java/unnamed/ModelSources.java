/*
 * Pairs one battery's event history cache with the discharge model cache that reads from it; id 1
 * gets the secondary rate.
 */
package unnamed;

final class ModelSources {
    final ModelCache eventSource;
    final ModelCache dischargeSource;

    public ModelSources(ModelKey modelKey) {
        this.eventSource = new ModelCache(new BatteryHistoryModel(modelKey), ModelRegistry.updateInterval);
        this.dischargeSource = new ModelCache(new BatteryDischargeModel(this.eventSource, modelKey.modelId != 1), ModelRegistry.updateInterval);
    }
}
