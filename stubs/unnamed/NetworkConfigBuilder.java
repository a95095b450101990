package unnamed;

// Stand-in for Primes' network metric configuration builder.
public final class NetworkConfigBuilder extends MetricConfigBuilder {
    NetworkConfigBuilder() {
        super("network");
    }
}
