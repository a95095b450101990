package unnamed;

// Stand-in for Primes' network metric configurations: builder() starts an empty one.
public final class NetworkConfigs {
    public static NetworkConfigBuilder builder() {
        return new NetworkConfigBuilder();
    }
}
