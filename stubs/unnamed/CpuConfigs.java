package unnamed;

// Stand-in for Primes' cpu metric configurations: builder() starts an empty one.
public final class CpuConfigs {
    public static CpuConfigBuilder builder() {
        return new CpuConfigBuilder();
    }
}
