package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the common part of Primes' metric configuration builders.
public class MetricConfigBuilder {
    private final String name;
    final Map<String, Object> settings = new LinkedHashMap<>();

    MetricConfigBuilder(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        settings.put("enabled", enabled);
    }

    public void setFlags(Object flags) {
        settings.put("flags", flags);
    }

    public MetricConfig build() {
        return new MetricConfig(name, Collections.unmodifiableMap(new LinkedHashMap<>(settings)));
    }
}
