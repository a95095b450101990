package unnamed;

// Stand-in for Primes' event metric configuration builder; enabledProvider, when present, gives
// whether the metric is on.
public final class EventConfigBuilder extends MetricConfigBuilder {
    public OptionalValue enabledProvider = AbsentValue.instance;

    EventConfigBuilder() {
        super("event");
    }

    @Override
    public MetricConfig build() {
        if (enabledProvider.isPresent()) {
            setEnabled((Boolean) enabledProvider.get());
        }
        return super.build();
    }
}
