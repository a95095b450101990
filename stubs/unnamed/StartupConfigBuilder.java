package unnamed;

// Stand-in for Primes' startup metric configuration builder.
public final class StartupConfigBuilder extends MetricConfigBuilder {
    StartupConfigBuilder() {
        super("startup");
    }
}
