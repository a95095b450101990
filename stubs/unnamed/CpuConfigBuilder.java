package unnamed;

// Stand-in for Primes' cpu metric configuration builder.
public final class CpuConfigBuilder extends MetricConfigBuilder {
    CpuConfigBuilder() {
        super("cpu");
    }
}
