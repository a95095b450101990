package unnamed;

import java.util.Map;

// Stand-in for a Primes metric configuration (timer, memory, network...): its name and the settings
// its builder was given.
public final class MetricConfig {
    public final String name;
    public final Map<String, Object> settings;

    MetricConfig(String name, Map<String, Object> settings) {
        this.name = name;
        this.settings = settings;
    }

    @Override
    public String toString() {
        return name + settings;
    }
}
