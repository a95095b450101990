package unnamed;

// Stand-in for Primes' memory metric configurations: builder() starts an empty one.
public final class MemoryConfigs {
    public static MemoryConfigBuilder builder() {
        return new MemoryConfigBuilder();
    }
}
