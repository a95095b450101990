package unnamed;

// Stand-in for Primes' timer metric configuration builder.
public final class TimerConfigBuilder extends MetricConfigBuilder {
    TimerConfigBuilder() {
        super("timer");
    }
}
