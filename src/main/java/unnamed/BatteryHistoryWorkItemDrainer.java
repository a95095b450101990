package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;

import com.google.android.apps.turbo.nudges.broadcasts.BatteryHistoryLoggerJobService;

import java.util.concurrent.Future;

/**
 * Drains the job's queued work items one at a time and returns once dequeueWorkItem reports the
 * queue empty.
 */
public final class BatteryHistoryWorkItemDrainer implements Runnable {
  private final BatteryHistoryLoggerJobService service;
  private final JobParameters params;

  public BatteryHistoryWorkItemDrainer(BatteryHistoryLoggerJobService service, JobParameters params) {
    this.service = service;
    this.params = params;
  }

  @Override
  public final void run() {
    while (true) {
      JobWorkItem item = service.nextWorkItem(params);
      if (item == null) {
        return;
      }
      service.processIntent(service.getApplicationContext(), item.getIntent());
      // The cancellation check and acknowledgement happen under the service lock, so pendingJob
      // cannot be swapped or cancelled between them.
      synchronized (service.lock) {
        Future future = service.pendingJob;
        // Items are only acknowledged while the running work has not been cancelled.
        if (future != null && !future.isCancelled()) {
          params.completeWork(item);
        }
      }
    }
  }
}
