/*
 * Builds one of several objects from one input provider, with the id choosing which. The provider
 * is read as a context source, a database, a manager or a concrete factory depending on the id.
 * Eight ids return it wrapped and unread, and id 9 ignores it. Id 19 and any id outside 0 to 20
 * throw UnreconstructedBinding.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.powerbrain.database.PowerBrainDatabase;
import dagger.internal.Provider;

/** Dagger factories of one input each, merged by R8: id picks the binding. */
final class bov implements Provider {
    private final Provider provider;
    private final int id;

    bov(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new InstalledAppsCollector(context());
            case 1:
                return new NetworkDenylistCallbacks((NetworkDenylistManager) provider.get());
            case 2:
                // The bindable feature eligibility service (FeatureEligibilityServiceImplFactory's implementation).
                return (FeatureEligibilityServiceModule) provider.get();
            case 3:
                // The phenotype prerequisite checker over the Phenotype flag client (FlagStoreCacheFactory).
                return new ConfigurablePrerequisiteChecker((ClientWrapper) provider.get(), 0);
            case 4:
                return new FeatureEligibilityScheduleTrigger(((FeatureEligibilitySchedulerProvider) provider).get());
            case 5:
                return new FlagTransmitterCallbacks(context());
            case 6:
                return new BatterySaverLeverCallbacks(((BatterySaverLeverManagerProvider) provider).get());
            case 7:
                return new DeferredTask(((BatterySaverLeverLoggingManagerFactory) provider).get(), 1);
            case 8:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 20:
                // A holder of the provider itself, read later (an Optional's provider, or a lazy one).
                return new Wrapper((Object) provider, (char[]) null);
            case 9:
                return new AiCoreRuntime();
            case 11:
                return new SystemStateFeaturesProvider(context(), new BatterySaverUtils(), 0);
            case 17:
                // Reads the DAO from whatever PowerBrainDatabase the provider yields, such as the
                // one case 18 builds.
                return ((PowerBrainDatabase) provider.get()).getPowerBrainDao();
            case 18: {
                // Every call builds a new database object over powerbrain.db, with queries on the
                // main thread allowed.
                RoomDatabaseBuilder builder = new RoomDatabaseBuilder(context(), PowerBrainDatabase.class, "powerbrain.db");
                builder.allowMainThreadQueries();
                return builder.build();
            }
            default:
                throw new UnreconstructedBinding("bov", id);
        }
    }

    /**
     * Casts the single input, so only ids whose provider is a ContextProvider may call it.
     */
    private Context context() {
        return ((ContextProvider) provider).getContext();
    }
}
