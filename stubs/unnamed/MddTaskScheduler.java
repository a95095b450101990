// Stand-in for Mobile Data Download's scheduler of its periodic background tasks (maintenance and
// downloads under charging / wifi conditions). Those tasks run in MDD's own task service, which is
// not here, so scheduling them has nothing to schedule and completes.
package unnamed;

import android.content.Context;

public final class MddTaskScheduler {
    public ListenableFuture<Void> schedulePeriodicTasks(Context context) {
        return FutureUtils.immediateFuture(null);
    }
}
