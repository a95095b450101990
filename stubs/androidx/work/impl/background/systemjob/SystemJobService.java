// Stand-in for WorkManager's SystemJobService: the JobService that JobScheduler starts for due work.
package androidx.work.impl.background.systemjob;

import android.app.job.JobParameters;
import android.app.job.JobService;
import unnamed.WorkManager;

public class SystemJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        WorkManager.getInstance(this).startWork(this, params);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Stopped because a constraint no longer holds: JobScheduler runs the work again later.
        return true;
    }
}
