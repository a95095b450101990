package unnamed;

import android.content.Context;

public final class BatterySaverLeverLoggingManagerFactory implements BindingFactory {
    private final InstanceProvider contextProvider;
    private final InstanceProvider eventLoggerProvider;
    private final InstanceProvider clockProvider;
    private final InstanceProvider repositoryProvider;
    private final InstanceProvider scopeProvider;

    public BatterySaverLeverLoggingManagerFactory(InstanceProvider contextProvider, InstanceProvider scopeProvider, InstanceProvider clockProvider, InstanceProvider repositoryProvider, InstanceProvider eventLoggerProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.clockProvider = clockProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public final BatterySaverLeverLoggingManager get() {
        Context context = ((ContextProvider)this.contextProvider).getContext();
        CoroutineScope coroutineScope = (CoroutineScope)this.scopeProvider.get();
        Clock clock = (Clock)this.clockProvider.get();
        BatterySaverRepository batterysaverrepository = ((BatterySaverRepositoryFactory)this.repositoryProvider).get();
        EventLogger eventlogger = (EventLogger)this.eventLoggerProvider.get();
        return new BatterySaverLeverLoggingManager(context, coroutineScope, clock, batterysaverrepository, eventlogger);
    }
}
