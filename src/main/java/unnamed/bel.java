/*
 * Builds one of several objects from a single input provider, with the id given at construction
 * choosing which. The same provider is read differently per id: as a context source, the battery
 * event database, an executor, a coroutine context, a service connector or a settings store. Each
 * id must therefore be paired with a provider of the matching kind. Id 17 and any id outside 0 to
 * 20 throw UnreconstructedBinding.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.batteryevent.database.BatteryEventDatabase;
import com.google.android.apps.turbo.brella.examples.RemainingTimeExampleStoreDataTtlService;

import dagger.internal.Provider;
import java.util.concurrent.ExecutorService;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

/** Dagger factories of one input each, merged by R8: id picks the binding. */
final class bel implements Provider {
    private final Provider provider;
    private final int id;

    bel(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                context();
                return new CameraPredictionProcessor();
            case 1:
                return new ShutdownModeActionHandler(context());
            case 2:
                return new ThermalHistoryResetter(((ThermalHistoryManagerProvider) provider).get());
            case 3:
                return new NotificationPlanner(context());
            case 4:
                // Each call makes a fresh scope on Dispatchers.Default for the client and passes
                // Dispatchers.IO as a separate context.
                return new BatteryEventClient(context(), CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), Dispatchers.getIO());
            case 5:
                // Cases 5, 7 and 8 take a BatteryEventDatabase from the provider and return one of
                // its DAOs, so their provider must yield such a database, like the one case 6
                // builds.
                return ((BatteryEventDatabase) provider.get()).getEventDao();
            case 6: {
                // Every get() builds a new database object over the file battery_event.db.
                RoomDatabaseBuilder builder = new RoomDatabaseBuilder(context(), BatteryEventDatabase.class, "battery_event.db");
                builder.fallbackToDestructiveMigration();
                return builder.build();
            }
            case 7:
                return ((BatteryEventDatabase) provider.get()).getEventSourceDao();
            case 8:
                return ((BatteryEventDatabase) provider.get()).getEventRecordDao();
            case 10:
                return new ExampleStoreOperations(context(), RemainingTimeExampleStoreDataTtlService.class, "remaining_time_personalize_cnn");
            case 9:
            case 11:
                // The provider itself is wrapped, not its product, so nothing is built here; the
                // wrapper decides when get() is called.
                return new Wrapper((Object) provider, (char[]) null);
            case 12:
            case 13:
                // The coroutine context of an executor: the dispatcher that runs on it.
                return ExecutorsKt.from((ExecutorService) provider.get());
            case 14:
            case 15:
                // Adding a SupervisorJob to the provided context means a failing child coroutine
                // in this scope does not cancel its siblings or the scope.
                return CoroutineScopeKt.CoroutineScope(((CoroutineContext) provider.get()).plus(SupervisorKt.SupervisorJob(null)));
            case 16:
                return new GoogleAccountsCache((ServiceConnector) provider.get());
            case 18:
                return new OptInSettingsReader((SettingsStore) provider.get());
            case 19:
                return new PowerBrainCallbacks((DynamicPowerBrainManager) provider.get());
            case 20:
                return new DenylistSettingAdapterImpl(context());
            default:
                throw new UnreconstructedBinding("bel", id);
        }
    }

    /**
     * The single input must be a ContextProvider; any other kind fails with ClassCastException at
     * this cast.
     */
    private Context context() {
        return ((ContextProvider) provider).getContext();
    }
}
