package unnamed;

// Stand-in for Primes' startup metric configurations: builder() starts an empty one.
public final class StartupConfigs {
    public static StartupConfigBuilder builder() {
        return new StartupConfigBuilder();
    }
}
