/*
 * Schedules an InferenceResult task on the executor both at start and on reset. It does so only
 * while the feature is not blocked for this context and battery events are enabled.
 */
package unnamed;

import android.content.Context;

public final class ForegroundObserver implements DeviceBootListener, Resettable {
  public final Scheduler scheduler;
  private final Executor2 executor;
  private final Context context;

  @Override
  public final void onStart() {
    scheduleIfAllowed();
  }

  public final void scheduleIfAllowed() {
    if (!BatteryUtil.isFeatureBlocked(context) && BatteryEventAccessor.isBatteryEventEnabled()) {
      // getClass() throws if submit returns null.
      executor.submit(new InferenceResult(this, 9, null)).getClass();
    }
  }

  @Override
  public final void reset() {
    scheduleIfAllowed();
  }

  public ForegroundObserver(Scheduler scheduler, Executor2 executor, Context context) {
    scheduler.getClass();
    executor.getClass();

    this.scheduler = scheduler;
    this.executor = executor;
    this.context = context;
  }
}
