/*
 * Runs one background task on boot completion and on each refresh, both through the same gate.
 */
package unnamed;

import android.content.Context;

public final class BackgroundTaskScheduler implements BootCompletedListener, Refreshable {
    private final Context appContext;
    private final BackgroundExecutor executor;
    public final BatteryEventBinder repository;

    public BackgroundTaskScheduler(BatteryEventBinder repository, BackgroundExecutor executor, Context context) {
        super();
        repository.getClass();
        executor.getClass();
        this.repository = repository;
        this.executor = executor;
        this.appContext = context;
    }

    /**
     * Submits only when the per-user feature check is false and the battery-event gate is open;
     * otherwise nothing happens. The getClass call on the submit result fails fast if the executor
     * returns null.
     */
    private final void refreshIfAllowed() {
        if (!BatteryUtils.isFeatureEnabledForUser(this.appContext)) {
            if (!BatteryEventGate.isBatteryEventEnabled()) return;
            executor.submit(new IndexedTask(this, 7, null)).getClass();
        }
    }

    @Override
    public final void onBootCompleted() {
        refreshIfAllowed();
    }

    @Override
    public final void refresh() {
        refreshIfAllowed();
    }
}
