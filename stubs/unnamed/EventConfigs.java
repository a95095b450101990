package unnamed;

// Stand-in for Primes' event metric configurations: builder() starts an empty one.
public final class EventConfigs {
    public static EventConfigBuilder builder() {
        return new EventConfigBuilder();
    }
}
