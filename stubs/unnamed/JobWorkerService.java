// Stand-in for AndroidX's JobIntentService, as it runs from Android O on: enqueueWork hands the
// intent to JobScheduler as a work item of the service's job; the started job takes the items one
// at a time on a background thread, passes each to onHandleWork and completes it. Once no work is
// left, JobScheduler ends the job.
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public abstract class JobWorkerService extends JobService {
    private volatile boolean stopped;

    public static void enqueueWork(Context context, Class<?> service, int jobId, Intent work) {
        JobInfo job = new JobInfo.Builder(jobId, new ComponentName(context, service))
                .setOverrideDeadline(0)
                .build();
        context.getSystemService(JobScheduler.class).enqueue(job, new JobWorkItem(work));
    }

    /** Runs on a background thread, one work item at a time. */
    protected abstract void onHandleWork(Intent intent);

    @Override
    public boolean onStartJob(JobParameters params) {
        stopped = false;
        new Thread(() -> {
            JobWorkItem item;
            while (!stopped && (item = params.dequeueWork()) != null) {
                onHandleWork(item.getIntent());
                params.completeWork(item);
            }
        }, getClass().getSimpleName()).start();
        return true;
    }

    /** Work not yet taken stays queued, and the job is run again later. */
    @Override
    public boolean onStopJob(JobParameters params) {
        stopped = true;
        return true;
    }
}
