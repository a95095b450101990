package unnamed;

// Stand-in for Primes' memory metric configuration builder.
public final class MemoryConfigBuilder extends MetricConfigBuilder {
    MemoryConfigBuilder() {
        super("memory");
    }
}
