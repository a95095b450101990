// Stand-in for federated compute's example-store data-TTL JobService: each run deletes the stored
// examples older than getMaxAgeMillis and finishes the job.
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

public abstract class BaseService extends JobService {
    protected abstract long getMaxAgeMillis();

    protected abstract ExampleStoreOperations createExampleStoreOperations(Context context);

    @Override
    public boolean onStartJob(JobParameters params) {
        createExampleStoreOperations(this).deleteExamplesBefore(System.currentTimeMillis() - getMaxAgeMillis());
        jobFinished(params, false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
