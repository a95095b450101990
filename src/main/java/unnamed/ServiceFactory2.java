/*
 * One provider class that builds many unrelated objects, chosen by providerId. Each case casts
 * upstream to a different type and either reads a context, calls get or create, or wraps the
 * upstream provider itself. A mismatch between providerId and upstream therefore ends in a
 * ClassCastException. No result is cached here, so each get builds or fetches anew.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.powerbrain.database.PowerBrainDatabase;

import dagger.internal.Provider;
import java.util.Optional;

import java.util.Objects;

public final class ServiceFactory2 implements Provider {
    private final int providerId;
    private final Provider upstream;

    public ServiceFactory2(Provider upstream, int providerId) {
        this.providerId = providerId;
        this.upstream = upstream;
    }

    @Override
    public final Object get() {
        // Any id outside 0 to 19, including a negative one, reaches the default case.
        switch (providerId) {
            case 0: {
                NetworkDenylistManager denylistManager = (NetworkDenylistManager) this.upstream.get();
                return new NetworkDenylistCallbacks(denylistManager);
            }
            case 1: {
                Context context = ((ContextProvider) this.upstream).getContext();
                return new DataSaverDenylistImpl(context);
            }
            case 2: {
                Context context = ((ContextProvider) this.upstream).getContext();
                return new InstalledAppsCollector(context);
            }
            case 3: {
                ClientWrapper clientWrapper = (ClientWrapper) this.upstream.get();
                return new ConfigurablePrerequisiteChecker(clientWrapper, 0);
            }
            case 4: {
                FeatureEligibilityScheduler scheduler = ((FeatureEligibilitySchedulerProvider) this.upstream).create();
                return new FeatureEligibilityScheduleTrigger(scheduler);
            }
            case 5: {
                Context context = ((ContextProvider) this.upstream).getContext();
                return new FlagTransmitterCallbacks(context);
            }
            case 6: {
                BatterySaverLeverManagerImpl batterySaverLeverManager = ((BatterySaverLeverManagerProvider) this.upstream).create();
                return new BatterySaverLeverCallbacks(batterySaverLeverManager);
            }
            case 7: {
                BatterySaverLeverLoggingManager loggingManager = ((BatterySaverLeverLoggingManagerFactory) this.upstream).get();
                return new DeferredTask(loggingManager, 1);
            }
            case 8:
                // This wraps the upstream provider object, not a value from it. The null char[]
                // argument picks that Wrapper constructor overload, and requireNonNull throws if
                // upstream is null.
                return new Wrapper((Object) Objects.requireNonNull(this.upstream), (char[]) null);
            case 9: {
                Context context = ((ContextProvider) this.upstream).getContext();
                BatterySaverUtils batterySaverUtils = new BatterySaverUtils();
                return new SystemStateFeaturesProvider(context, batterySaverUtils, 0);
            }
            case 10: {
                Wrapper inst = (Wrapper) this.upstream.get();
                // getClass serves as a null check, so a null Wrapper from upstream throws
                // NullPointerException here instead of being returned.
                inst.getClass();
                return inst;
            }
            case 11: {
                PowerBrainSettings powerBrainSettings = (PowerBrainSettings) this.upstream.get();
                return new ModelDownloadInitializer(powerBrainSettings);
            }
            case 12:
                return new Wrapper((Object) Objects.requireNonNull(this.upstream), (char[]) null);
            case 13:
                return new Wrapper((Object) Objects.requireNonNull(this.upstream), (char[]) null);
            case 14:
                return new Wrapper((Object) Objects.requireNonNull(this.upstream), (char[]) null);
            case 15: {
                // The DAO is obtained from whatever database instance upstream returns, and both
                // the database and the DAO are null-checked.
                PowerBrainDatabase database = (PowerBrainDatabase) upstream.get();
                database.getClass();
                PowerBrainDao dao = database.getPowerBrainDao();
                dao.getClass();
                return dao;
            }
            case 16: {
                // Builds a Room database file named powerbrain.db. allowMainThreadQueries lifts
                // Room's ban on queries from the main thread. Every call to this case builds a new
                // database instance.
                RoomDatabaseBuilder builder = EditorUtils.buildDatabase(((ContextProvider) upstream).getContext(), PowerBrainDatabase.class, "powerbrain.db");
                builder.allowMainThreadQueries();
                PowerBrainDatabase database = (PowerBrainDatabase) builder.build();
                database.getClass();
                return database;
            }
            case 17: {
                // Reads the Optional straight from the provider's value field rather than through
                // get.
                Optional powerBrainSettings = (Optional) ((OptionalProvider) upstream).value;
                return new OptionalWrapper(powerBrainSettings);
            }
            case 18:
                return new Wrapper((Object) Objects.requireNonNull(this.upstream), (char[]) null);
            case 19: {
                Context context = ((ContextProvider) this.upstream).getContext();
                return new ServiceConnector(context);
            }
            default: {
                    Context context = ((ContextProvider) this.upstream).getContext();
                    // The context's services are located through SystemServiceLocator for every id
                    // without its own case.
                    return SystemServiceLocator.locate(context);
            }
        }
    }
}
