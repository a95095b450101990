package unnamed;

// Stand-in for the builder of Primes' metric transmitters (AutoValue style): the optional parts
// start absent, the transmitters provider must be set.
public final class MetricTransmitterBuilder {
    public ValueProvider metricTransmittersProvider;
    public OptionalValue clearcutTransmitterProvider = AbsentValue.instance, eventConfigProvider = AbsentValue.instance,
            timerConfigProvider = AbsentValue.instance, memoryConfigProvider = AbsentValue.instance,
            networkConfigProvider = AbsentValue.instance, cpuConfigProvider = AbsentValue.instance,
            firebaseTransmitterProvider = AbsentValue.instance, debugTransmitterProvider = AbsentValue.instance,
            logTransmitterProvider = AbsentValue.instance, frameRateConfigProvider = AbsentValue.instance,
            startupConfigProvider = AbsentValue.instance, sessionProvider = AbsentValue.instance;

    public MetricTransmitterBuilder(Object unused) {
    }
}
