/*
 * On reset, launches a LaunchTask coroutine in the manager's historyStore scope and returns
 * without waiting for it. The flag for thermal tier and event history chooses the task: kind 9
 * when the flag is enabled, or a log line about resetting the database followed by kind 8 when it
 * is disabled.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ThermalHistoryResetter implements Resettable {
    private final ThermalHistoryDataManager manager;

    public ThermalHistoryResetter(ThermalHistoryDataManager thermalHistoryDataManager) {
        this.manager = thermalHistoryDataManager;
    }

    @Override
    public final void reset() {
        ThermalHistoryDataManager thermalHistoryDataManager = this.manager;
        if (AdaptiveThermalFlagsHolder.isThermalTierAndEventHistoryEnabled()) {
            BuildersKt.launch(thermalHistoryDataManager.historyStore, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchTask(thermalHistoryDataManager, (Continuation) null, 9, (byte[]) null));
            // This early return keeps the disabled-path log and launch from also running.
            return;
        }
        ((LoggingApi) ThermalHistoryDataManager.logger.atFine().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/feature/thermal/ThermalHistoryDataManagerImpl", "resetThermalHistoryDataIfNeeded", 26, "ThermalHistoryDataManagerImpl.kt")).log("reset database due to thermal history is disabled");
        BuildersKt.launch(thermalHistoryDataManager.historyStore, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchTask(thermalHistoryDataManager, (Continuation) null, 8));
    }
}
