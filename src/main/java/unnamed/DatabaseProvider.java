package unnamed;

public final class DatabaseProvider implements fha {

    private final InstanceProvider appUsageDatabase;

    public DatabaseProvider(InstanceProvider provider) {
        this.appUsageDatabase = provider;
    }

    @Override
    public final ClientWrapper b() {
        EventLogger appUsageCollector = (EventLogger) appUsageDatabase.b();
        return new ClientWrapper(appUsageCollector);
    }
}
