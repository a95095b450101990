/*
 * Builds one of several objects from two input providers, with the id choosing which. For most ids
 * the first input is the context source and the second yields the main dependency. Ids 10, 11 and
 * 13 read the first input as a product instead, id 5 passes both providers on unread, and id 7
 * reads neither. Ids 4, 8, 14 and 16 and any id outside 0 to 17 throw UnreconstructedBinding.
 */
package unnamed;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.List;

/** Dagger factories of two inputs each, merged by R8: id picks the binding. */
final class bfk implements Provider {
    private final Provider first;
    private final Provider second;
    private final int id;

    bfk(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    bfk(Provider first, Provider second, int id, Object unused) {
        this(first, second, id);
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new ImpulseCallbacks(context(), (ImpulseRegister) second.get());
            case 1:
                return new BatchStateClient(context(), (ShutdownModeStateManager) second.get());
            case 2:
                // The plug listener is always built for the PLUGGED event key.
                return new PlugEventListener(context(), (EventSink) second.get(), BatteryEventKey.PLUGGED);
            case 3:
                return new PlugStateLogger(context(), (EventLogger) second.get());
            case 5:
                // Both providers are handed over themselves, so their products are built only when
                // the dumpables ask for them.
                return new BatteryHealthDumpables(first, second);
            case 6:
                return new DynamicPowerBrainManager(context(), (Wrapper) second.get());
            case 7:
                // MobStore's file reader of MDD downloads; the executor and backends are not read.
                return new MddFileReader(new FileStorage());
            case 9:
                return new StartupTaskRunner(context(), (MinModeDeviceConfig) second.get(), 2);
            case 10:
                return new MinModeFeatureController((ClientWrapper) first.get(), (MinModeDeviceConfig) second.get());
            case 11:
                return new Wrapper((List) first.get());
            case 12:
                // The second input is cast to the factory type and asked directly, so it must be a
                // BatterySaverRepositoryFactory.
                return new SystemStateFeaturesProvider(context(), ((BatterySaverRepositoryFactory) second).get(), 1);
            case 13: {
                // The discharge model: the personalized one when its flag is on, else the general one.
                Lazy general = DoubleCheck.lazy(first);
                // The lazies are new on each call, so nothing is cached between calls. Only the
                // chosen provider's get() runs, and the flag is read again every time.
                Lazy personalized = DoubleCheck.lazy(second);
                return (MinModeFeatureBase) (BatteryEstimatesConfig.isPersonalizeModelEnabled() ? personalized : general).get();
            }
            case 15:
                return new DynamicWarningUpdater(context(), ((BatteryUpdaterProvider) second).get());
            case 17:
                return new PowerBrainMaintenanceWindow(context(), new BatterySaverUtils(), (EventLogSink) second.get());
            default:
                throw new UnreconstructedBinding("bfk", id);
        }
    }

    private Context context() {
        return ((ContextProvider) first).getContext();
    }
}
