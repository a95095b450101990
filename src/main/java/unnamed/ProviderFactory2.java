/*
 * A single Dagger provider class whose get() builds one of several objects chosen by kind:
 * ModeStateLogger for three modes, PowerStateMonitor, two discharge models, a list of feature
 * providers, an executor, DataRepository, DataCollector or RandomDelayPolicy. The four Provider
 * slots mean different things for each kind. The constructor overloads differ only in which
 * argument lands in which slot, and the type of the unused marker array tells them apart. This
 * class keeps no result between calls; every get() resolves its dependencies again.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.Random;
import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineScope;

public final class ProviderFactory2 implements Provider
{
    /**
     * Selects the branch in get(); values outside 0–9 fall through to RandomDelayPolicy.
     */
    private final int kind;
    private final Provider primaryProvider;
    private final Provider secondaryProvider;
    private final Provider tertiaryProvider;
    private final Provider quaternaryProvider;

    public ProviderFactory2(Provider primaryProvider, Provider secondaryProvider, Provider tertiaryProvider, Provider quaternaryProvider, int n)
    {
        kind = n;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
    }

    @Override
    public final Object get()
    {
        // Several branches cast slots to specific provider types (ContextProvider,
        // PowerManagerProvider, OptionalProvider and others). Wiring a kind with the wrong
        // providers therefore fails with ClassCastException here, not at construction.
        switch (kind)
        {
        case 0:
            // Kind 0 pairs AirplaneEventDao with mode 1, kind 2 pairs BatteryEventDao with mode 0,
            // and kind 3 pairs ScreenEventDao with mode 2; these pairings must match the casts in
            // RecordSaveCoroutine.
            return new ModeStateLogger(((ContextProvider)primaryProvider).getContext(), (CoroutineScope)secondaryProvider.get(), (EventLogger)tertiaryProvider.get(), (AirplaneEventDao)quaternaryProvider.get(), 1);
        case 1:
            return new PowerStateMonitor((PixelStateDataManager)secondaryProvider.get(), ((PowerManagerProvider)primaryProvider).get(), ((ContextProvider)quaternaryProvider).getContext(), (ScheduledExecutor)tertiaryProvider.get());
        case 2:
            return new ModeStateLogger(((ContextProvider)secondaryProvider).getContext(), (CoroutineScope)quaternaryProvider.get(), (EventLogger)tertiaryProvider.get(), (BatteryEventDao)primaryProvider.get(), 0);
        case 3:
            return new ModeStateLogger(((ContextProvider)secondaryProvider).getContext(), (CoroutineScope)quaternaryProvider.get(), (EventLogger)tertiaryProvider.get(), (ScreenEventDao)primaryProvider.get(), 2);
        case 4:
            return new DischargeLearningModel((Wrapper)secondaryProvider.get(), (RemainingTimeModelLoader)tertiaryProvider.get(), ((BatteryHistoryManagerProvider)primaryProvider).get(), ((ContextProvider)quaternaryProvider).getContext());
        case 5:
            return new PersonalizeDischargeLearningModel((Wrapper)secondaryProvider.get(), ((PersonalRemainingTimeLoaderFactory)tertiaryProvider).get(), ((BatteryHistoryManagerProvider)primaryProvider).get(), ((ContextProvider)quaternaryProvider).getContext());
        case 6:
            // List order follows the array: quaternary's SystemStateFeaturesProvider, then event,
            // then historical events, then tertiary's SystemStateFeaturesProvider. All four are
            // null-checked before the list is built.
            SystemStateFeaturesProvider systemStateFeaturesProvider = (SystemStateFeaturesProvider)quaternaryProvider.get();
            EventFeaturesProvider eventFeaturesProvider = (EventFeaturesProvider)secondaryProvider.get();
            HistoricalEventsFeaturesProvider historicalEventsFeaturesProvider = (HistoricalEventsFeaturesProvider)primaryProvider.get();
            SystemStateFeaturesProvider systemStateFeaturesProvider2 = (SystemStateFeaturesProvider)tertiaryProvider.get();
            systemStateFeaturesProvider.getClass();
            eventFeaturesProvider.getClass();
            historicalEventsFeaturesProvider.getClass();
            systemStateFeaturesProvider2.getClass();
            FeaturesProvider[] featuresProviderArr = new FeaturesProvider[4];
            featuresProviderArr[0] = systemStateFeaturesProvider;
            featuresProviderArr[1] = eventFeaturesProvider;
            featuresProviderArr[2] = historicalEventsFeaturesProvider;
            featuresProviderArr[3] = systemStateFeaturesProvider2;
            return CollectionUtils.listOf(featuresProviderArr);
        case 7:
            ExecutorFlags flags = (ExecutorFlags)tertiaryProvider.get();
            // The secondary slot must be an OptionalProvider; its value field is read directly,
            // not through get().
            OptionalValue optional = (OptionalValue)((OptionalProvider) secondaryProvider).value;
            // Quaternary's executor is used only when flags.enabled is true and the optional is
            // empty; otherwise primary's is used. Example: enabled true with the optional present
            // gives primary; enabled false gives primary whatever the optional holds.
            Executor executor = flags.enabled && !optional.isPresent() ? (Executor)quaternaryProvider.get() : (Executor)primaryProvider.get();
            executor.getClass();
            return executor;
        case 8:
            // Tertiary and quaternary are handed over as providers, so this call does not resolve
            // them.
            return new DataRepository((DataSource)secondaryProvider.get(), (DataCache)primaryProvider.get(), tertiaryProvider, quaternaryProvider);
        case 9:
            // DoubleCheck.lazy wraps tertiary so its object is created on first use and then
            // reused; primary is passed as a plain provider.
            return new DataCollector(((ClientConfigProvider)secondaryProvider).get(), (TaskExecutor)quaternaryProvider.get(), DoubleCheck.lazy(tertiaryProvider), primaryProvider);
        default:
            // secondaryProvider.get() is evaluated before or() is called, so a Random is taken
            // from it even when the optional holds one.
            return new RandomDelayPolicy((Random)((OptionalValue)((OptionalProvider) primaryProvider).value).or((Random)secondaryProvider.get()), (DelayConfig)quaternaryProvider.get(), (ScheduledExecutor)tertiaryProvider.get());
        }
    }

    /**
     * Each overload assigns its four arguments to the slots in a different order; the marker array
     * is never read and only makes the signature distinct. Here the first argument becomes
     * secondaryProvider and the second primaryProvider.
     */
    public ProviderFactory2(Provider secondaryProvider, Provider primaryProvider, Provider quaternaryProvider, Provider tertiaryProvider, int n, byte[] marker)
    {
        kind = n;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
        this.quaternaryProvider = quaternaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }

    public ProviderFactory2(Provider secondaryProvider, Provider quaternaryProvider, Provider tertiaryProvider, Provider primaryProvider, int n, char[] marker)
    {
        kind = n;
        this.secondaryProvider = secondaryProvider;
        this.quaternaryProvider = quaternaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.primaryProvider = primaryProvider;
    }

    public ProviderFactory2(Provider quaternaryProvider, Provider secondaryProvider, Provider primaryProvider, Provider tertiaryProvider, int n, float[] marker)
    {
        kind = n;
        this.quaternaryProvider = quaternaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }

    public ProviderFactory2(Provider secondaryProvider, Provider tertiaryProvider, Provider primaryProvider, Provider quaternaryProvider, int n, int[] marker)
    {
        kind = n;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.primaryProvider = primaryProvider;
        this.quaternaryProvider = quaternaryProvider;
    }

    public ProviderFactory2(Provider quaternaryProvider, Provider primaryProvider, Provider tertiaryProvider, Provider secondaryProvider, int n, byte[][] marker)
    {
        kind = n;
        this.quaternaryProvider = quaternaryProvider;
        this.primaryProvider = primaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public ProviderFactory2(Provider secondaryProvider, Provider primaryProvider, Provider tertiaryProvider, Provider quaternaryProvider, int n, char[][] marker)
    {
        kind = n;
        this.secondaryProvider = secondaryProvider;
        this.primaryProvider = primaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.quaternaryProvider = quaternaryProvider;
    }

    public ProviderFactory2(Provider primaryProvider, Provider secondaryProvider, Provider quaternaryProvider, Provider tertiaryProvider, int n, int[][] marker)
    {
        kind = n;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.quaternaryProvider = quaternaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }
}
