/*
 * Reacts to a battery saver change by running one of two tasks chosen by kind, with target cast to
 * the type that task needs. Kind 0 treats target as a Context and may schedule the battery history
 * logger job. Any other kind treats target as a lever logging manager and launches a coroutine in
 * that manager's scope.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.turbo.nudges.broadcasts.BatteryHistoryLoggerJobService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeferredTask implements BatterySaverChangeListener {
    private final Object target;
  private final int kind;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void refresh() {
        // Both lever flags must be on, or nothing runs for this kind. A target of the wrong type
        // for its kind fails with ClassCastException.
        if (kind != 0) {
            if (BatterySaverLevers.isBatterySaverLeversFeatureEnabled() && BatterySaverLevers.isBatterySaverLeversLoggingEnabled()) {
                BatterySaverLeverLoggingManager mgr = (BatterySaverLeverLoggingManager) target;


                BuildersKt.launch(
                        mgr.scope,
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (new LeverEventLogCoroutine(
                                mgr, null
                        ))
                );

                return;
            }
        } else if (BatteryEstimatesConfig.isPersonalizeModelContinueTrainingEnabled()) {
            Context context = (Context) target;
            // The job is scheduled, with an empty intent, only when continue-training is enabled
            // and the per-user feature check returns false.
            if (!BatteryUtils.isFeatureEnabledForUser(context)) {
                Intent intent = new Intent();
                BatteryHistoryLoggerJobService.schedule(context, intent);
            }
        }
    }
}
