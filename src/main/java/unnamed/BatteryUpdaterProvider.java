package unnamed;

public final class BatteryUpdaterProvider implements fha {
    private final InstanceProvider < EventLogger > logger;
    public BatteryUpdaterProvider(InstanceProvider < EventLogger > logger) {
        this.logger = logger;
    }
    /**
     * Each call fetches the logger and builds a fresh DataSource.
     */
    @Override
    public final DataSource b() {
        EventLogger eventLogger = logger.get();
        return new DataSource(eventLogger, null);
    }
}
