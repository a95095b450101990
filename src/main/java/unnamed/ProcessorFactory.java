package unnamed;

/**
 * The providers of an anomaly detection processor's fixed inputs: the context, the battery monitor
 * (data sources of one run) and the anomaly detection logger.
 */
public final class ProcessorFactory {
    public final Object contextProvider;
    public final Object batteryMonitorProvider;
    public final Object loggerProvider;

    public ProcessorFactory(Object contextProvider, Object batteryMonitorProvider, Object loggerProvider) {
        this.contextProvider = contextProvider;
        this.batteryMonitorProvider = batteryMonitorProvider;
        this.loggerProvider = loggerProvider;
    }
}
