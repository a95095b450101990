package unnamed;

public final class ImpulseDataProvider implements InstanceFactory {
    private final InstanceProvider eventLoggerProvider;

    public ImpulseDataProvider(InstanceProvider provider) {
        this.eventLoggerProvider = provider;
    }

    @Override
    public final ClientWrapper get() {
        EventLogger eventLogger = (EventLogger) eventLoggerProvider.get();
        return new ClientWrapper(eventLogger, null);
    }
}
