package unnamed;

// Stand-in for Primes' metric transmitters: the providers of the transmitters and the metric
// configurations, as built by MetricTransmitterBuilder.
public final class MetricTransmitters {
    public final ValueProvider metricTransmittersProvider;
    public final OptionalValue clearcutTransmitterProvider, eventConfigProvider, timerConfigProvider, memoryConfigProvider,
            networkConfigProvider, cpuConfigProvider, firebaseTransmitterProvider, debugTransmitterProvider,
            logTransmitterProvider, frameRateConfigProvider, startupConfigProvider, sessionProvider;

    public MetricTransmitters(ValueProvider metricTransmittersProvider, OptionalValue clearcutTransmitterProvider,
            OptionalValue eventConfigProvider, OptionalValue timerConfigProvider, OptionalValue memoryConfigProvider,
            OptionalValue networkConfigProvider, OptionalValue cpuConfigProvider, OptionalValue firebaseTransmitterProvider,
            OptionalValue debugTransmitterProvider, OptionalValue logTransmitterProvider,
            OptionalValue frameRateConfigProvider, OptionalValue startupConfigProvider, OptionalValue sessionProvider) {
        this.metricTransmittersProvider = metricTransmittersProvider;
        this.clearcutTransmitterProvider = clearcutTransmitterProvider;
        this.eventConfigProvider = eventConfigProvider;
        this.timerConfigProvider = timerConfigProvider;
        this.memoryConfigProvider = memoryConfigProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.cpuConfigProvider = cpuConfigProvider;
        this.firebaseTransmitterProvider = firebaseTransmitterProvider;
        this.debugTransmitterProvider = debugTransmitterProvider;
        this.logTransmitterProvider = logTransmitterProvider;
        this.frameRateConfigProvider = frameRateConfigProvider;
        this.startupConfigProvider = startupConfigProvider;
        this.sessionProvider = sessionProvider;
    }
}
