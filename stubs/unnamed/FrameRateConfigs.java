package unnamed;

// Stand-in for Primes' frame rate metric configurations: builder() starts an empty one.
public final class FrameRateConfigs {
    public static FrameRateConfigBuilder builder() {
        return new FrameRateConfigBuilder();
    }
}
