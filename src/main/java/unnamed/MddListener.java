package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Keeps Mobile Data Download in step with the app on boot, package replacement and flag commits.
 * Kind 1 refreshes the app's file-group populators; kind 0 has MDD's periodic background tasks
 * scheduled, on the background executor.
 */
public final class MddListener implements BootCompletedListener, Refreshable, Resettable {
    private final Context context;
    private final List populators;
    private final MddTaskScheduler scheduler;
    private final BackgroundExecutor executor;
    private final int kind;

    public MddListener(Context context, List populators, int kind) {
        this.context = context;
        this.populators = populators;
        this.scheduler = null;
        this.executor = null;
        this.kind = kind;
    }

    public MddListener(MddTaskScheduler scheduler, BackgroundExecutor executor, Context context, int kind) {
        this.context = context;
        this.populators = null;
        this.scheduler = scheduler;
        this.executor = executor;
        this.kind = kind;
    }

    private void update() {
        if (kind == 1) {
            for (Object populator : populators) {
                ((MddFileGroupPopulator) populator).refreshFileGroups();
            }
        } else {
            executor.submit(() -> scheduler.schedulePeriodicTasks(context));
        }
    }

    @Override
    public final void onBootCompleted() {
        update();
    }

    @Override
    public final void refresh() {
        update();
    }

    @Override
    public final void reset() {
        update();
    }
}
