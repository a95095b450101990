package unnamed;

/** What the anomaly data collection provider takes from the application's component. */
public interface AnomalyEntryPoint {
    AnomalyProcessorModule processorModule();

    BatterySaverLeverLoggingManager leversHistory();
}
