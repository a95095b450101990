package unnamed;

public final class DataSourceProvider implements DependencyFactory {
    private final InstanceProvider source;

    public DataSourceProvider(InstanceProvider source) {
        this.source = source;
    }

    @Override
    public final EventLogSink get() {
        EventLogger eventlogger = (EventLogger) this.source.get();
        return new EventLogSink(eventlogger);
    }
}
