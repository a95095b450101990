/*
 * Provider that builds a new BatterySaverLeverLoggingManager on each get. It pulls context, scope,
 * clock, repository and event logger from five injected providers and passes them in the order the
 * manager's constructor takes.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class BatterySaverLeverLoggingManagerFactory implements Provider {
    private final Provider contextProvider;
    private final Provider eventLoggerProvider;
    private final Provider clockProvider;
    private final Provider repositoryProvider;
    private final Provider scopeProvider;

    public BatterySaverLeverLoggingManagerFactory(Provider contextProvider, Provider scopeProvider, Provider clockProvider, Provider repositoryProvider, Provider eventLoggerProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.clockProvider = clockProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public final BatterySaverLeverLoggingManager get() {
        // The context and repository providers are cast to ContextProvider and
        // BatterySaverRepositoryFactory, so any other provider type in those slots fails with a
        // ClassCastException.
        Context context = ((ContextProvider)this.contextProvider).getContext();
        CoroutineScope coroutineScope = (CoroutineScope)this.scopeProvider.get();
        TimeSource clock = (TimeSource)this.clockProvider.get();
        BatterySaverRepository batterysaverrepository = ((BatterySaverRepositoryFactory)this.repositoryProvider).get();
        EventLogger eventlogger = (EventLogger)this.eventLoggerProvider.get();
        // Each call yields a separate manager with its own mutex.
        return new BatterySaverLeverLoggingManager(context, coroutineScope, clock, batterysaverrepository, eventlogger);
    }
}
