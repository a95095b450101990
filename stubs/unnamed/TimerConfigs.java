package unnamed;

// Stand-in for Primes' timer metric configurations: builder() starts an empty one.
public final class TimerConfigs {
    public static TimerConfigBuilder builder() {
        return new TimerConfigBuilder();
    }
}
