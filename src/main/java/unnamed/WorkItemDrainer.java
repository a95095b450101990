/*
 * Drains every queued work item of a running deadline job, one item at a time, on whatever thread
 * runs it. Each item's intent goes to the service's processIntent. The item is marked complete
 * only when the service has a running task that is not cancelled, and that check is made under the
 * service's lock.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;

import com.google.android.apps.turbo.deadline.library.DeadlineUpdateJobService;

import java.util.concurrent.Future;

    public final class WorkItemDrainer implements Runnable {
        private final DeadlineUpdateJobService service;
        private final JobParameters params;

        public WorkItemDrainer(DeadlineUpdateJobService jobService, JobParameters jobParameters) {
            service = jobService;
            params = jobParameters;
        }

        @Override
        public final void run() {
            JobWorkItem item;
            DeadlineUpdateJobService service = this.service;
            JobParameters params = this.params;

            while (true) {
                // check for new work
                item = service.dequeueNextWork(params);
                // dequeueNextWork returns null once the queue is empty, which ends the loop and
                // the run.
                if (item == null) {
                    break;
                }
                service.processIntent(item.getIntent());
                synchronized (service.lock) {
                    Future runningTask = service.runningTask;
                    // If no task is running, or the running task was cancelled, the item is left
                    // uncompleted.
                    if (runningTask != null && !runningTask.isCancelled()) {
                        params.completeWork(item);
                    }
                }
            }
        }
    }
