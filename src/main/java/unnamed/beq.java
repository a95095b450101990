/*
 * Builds one of several objects from three input providers, with the id choosing which. The role
 * of each input changes per id. Most ids take the context from the first input, but ids 5, 9 and
 * 11 take it from the third, and id 6 ignores the first entirely. Some inputs are cast to a
 * concrete factory type and asked directly rather than through get(). Id 10 and any id outside 0
 * to 14 throw UnreconstructedBinding.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Provider;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlinx.coroutines.CoroutineScope;

/** Dagger factories of three inputs each, merged by R8: id picks the binding. */
final class beq implements Provider {
    private final Provider first;
    private final Provider second;
    private final Provider third;
    private final int id;

    beq(Provider first, Provider second, Provider third, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = id;
    }

    /**
     * The four extra constructors differ only in an ignored trailing array argument and each
     * delegates to the main one, so they all yield an identical object.
     */
    beq(Provider first, Provider second, Provider third, int id, byte[] unused) {
        this(first, second, third, id);
    }

    beq(Provider first, Provider second, Provider third, int id, byte[][] unused) {
        this(first, second, third, id);
    }

    beq(Provider first, Provider second, Provider third, int id, char[] unused) {
        this(first, second, third, id);
    }

    beq(Provider first, Provider second, Provider third, int id, char[][] unused) {
        this(first, second, third, id);
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                // The third input is cast to PowerManagerProvider itself, so it must be that type,
                // not just any provider of a power manager.
                return new CriticalAppPredictionProcessor(context(first), (PixelStateDataManager) second.get(), ((PowerManagerProvider) third).get());
            case 1:
                return new PixelStateDataManager(context(first), (TimeSource) second.get(), ((ImpulseDataProvider) third).get());
            case 2:
                return new ShutdownModeStateManager(context(first), (TimeSource) second.get(), (ImpulseRegister) third.get());
            case 3:
                // The impulse components are created anew on each call from the first input's
                // context and the executor the third input yields.
                return new ImpulseClient(context(first), (TimeSource) second.get(), ImpulseComponentsBinding.create(context(first), (BackgroundExecutor) third.get()));
            case 4:
                return new ImpulseRegister(context(first), (ImpulseClient) second.get(), (CoroutineScope) third.get());
            case 5:
                // Here the roles shift: the binder and the executor come from the first and second
                // inputs, and the context from the third.
                return new BackgroundTaskScheduler((BatteryEventBinder) first.get(), (BackgroundExecutor) second.get(), context(third));
            case 6:
                // The updater drives the mode loggers that bko#0 lists and the event handlers of the set
                // (bfk#2). The scope (first) is not read.
                return new BatteryEventUpdater((java.util.List) second.get(), (Set) third.get());
            case 7:
                return new ConfigurationLoader(context(first), (CoroutineScope) second.get(),
                        (FeatureEligibilityCallbacks) third.get());
            case 8:
                return new ModelPrefetchCallbacks(context(first), (CoroutineScope) second.get(), (AiCoreFeatureLoader) third.get());
            case 9:
                return new HistoricalEventsFeaturesProvider((Set) first.get(), (PowerBrainDao) second.get(), context(third));
            case 11:
                return new DozeSettingsUpdater((DozeController) first.get(), (BackgroundExecutor) second.get(), context(third));
            case 12:
            case 13:
            case 14:
                // The background (12), lightweight (13) and blocking (14) executors; the second and
                // third inputs are the optional overrides of the executor and its decorator, absent here.
                return BackgroundExecutor.listening((ScheduledExecutorService) first.get());
            default:
                throw new UnreconstructedBinding("beq", id);
        }
    }

    /**
     * Static so it can read any of the three inputs; the provider passed must be a
     * ContextProvider.
     */
    private static Context context(Provider provider) {
        return ((ContextProvider) provider).getContext();
    }
}
