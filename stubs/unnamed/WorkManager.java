// Stand-in for WorkManager. Unique one-time work becomes one JobScheduler job per unique name, run by
// SystemJobService once the request's constraints hold and its initial delay has passed; a new request
// under the same name replaces the pending one. The worker is made through the application's
// WorkerFactory (when the application is a WorkManager.ConfigurationProvider) and runs on a background
// executor; a retry result reschedules the job with 30 s exponential backoff and one more run attempt.
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PersistableBundle;
import android.util.Log;
import androidx.work.WorkerParameters;
import androidx.work.impl.background.systemjob.SystemJobService;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkManager {
    /** Implemented by an Application that makes the app's workers itself. */
    public interface ConfigurationProvider {
        WorkerFactory getWorkerFactory();
    }

    private static final String NAME = "name", WORKER = "worker", ID = "id", TAGS = "tags";
    private static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();
    /** Makes no worker itself, so each is made through its (Context, WorkerParameters) constructor. */
    private static final WorkerFactory DEFAULT_WORKER_FACTORY = new WorkerFactory() {
        @Override
        public WorkerBase createWorker(Context appContext, String workerClassName, WorkerParameters params) {
            return null;
        }
    };
    private static WorkManager instance;

    private final Context context;
    private final JobScheduler jobScheduler;
    private final ComponentName jobService;
    private final SharedPreferences runAttempts;

    private WorkManager(Context context) {
        this.context = context;
        this.jobScheduler = context.getSystemService(JobScheduler.class);
        this.jobService = new ComponentName(context, SystemJobService.class);
        this.runAttempts = context.getSharedPreferences("androidx.work.run_attempts", Context.MODE_PRIVATE);
    }

    public static synchronized WorkManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new WorkManager(appContext);
        }
        return instance;
    }

    public void enqueueUniqueWork(String uniqueWorkName, WorkRequest request) {
        WorkSpec spec = request.workSpec;
        WorkConstraints constraints = spec.constraints;
        PersistableBundle extras = new PersistableBundle();
        extras.putString(NAME, uniqueWorkName);
        extras.putString(WORKER, spec.workerClassName);
        extras.putString(ID, request.id.toString());
        extras.putStringArray(TAGS, request.tags.toArray(new String[0]));
        JobInfo.Builder job = new JobInfo.Builder(uniqueWorkName.hashCode(), jobService).setExtras(extras)
                .setRequiresCharging(constraints.requiresCharging)
                .setRequiresDeviceIdle(constraints.requiresDeviceIdle)
                .setRequiresBatteryNotLow(constraints.requiresBatteryNotLow)
                .setRequiresStorageNotLow(constraints.requiresStorageNotLow);
        if (constraints.requiredNetworkRequest.request != null) {
            job.setRequiredNetwork(constraints.requiredNetworkRequest.request);
        } else {
            // NetworkType 0-4 have JobInfo's numbers; temporarily unmetered (5) asks for unmetered.
            job.setRequiredNetworkType(constraints.requiredNetworkType == 5 ? JobInfo.NETWORK_TYPE_UNMETERED : constraints.requiredNetworkType);
        }
        for (Object trigger : constraints.contentUriTriggers) {
            job.addTriggerContentUri((JobInfo.TriggerContentUri) trigger);
        }
        // Kept across reboots, as WorkManager keeps its work; JobScheduler keeps no content-triggered job.
        job.setPersisted(constraints.contentUriTriggers.isEmpty());
        if (!constraints.contentUriTriggers.isEmpty()) {
            job.setTriggerContentUpdateDelay(constraints.triggerContentUpdateDelay);
            job.setTriggerContentMaxDelay(constraints.triggerMaxContentDelay);
        }
        if (spec.initialDelay > 0) {
            job.setMinimumLatency(spec.initialDelay);
        }
        if (!constraints.requiresDeviceIdle) {
            job.setBackoffCriteria(spec.backoffDelayDuration,
                    spec.backoffPolicy == 1 ? JobInfo.BACKOFF_POLICY_LINEAR : JobInfo.BACKOFF_POLICY_EXPONENTIAL);
        }
        runAttempts.edit().remove(uniqueWorkName).apply();
        jobScheduler.schedule(job.build());
    }

    public void cancelAllWorkByTag(String tag) {
        for (JobInfo job : jobScheduler.getAllPendingJobs()) {
            PersistableBundle extras = job.getExtras();
            if (jobService.equals(job.getService()) && Arrays.asList(extras.getStringArray(TAGS)).contains(tag)) {
                jobScheduler.cancel(job.getId());
                runAttempts.edit().remove(extras.getString(NAME)).apply();
            }
        }
    }

    /** Runs the worker of a due job on the background executor, then finishes the job. */
    public void startWork(JobService service, JobParameters params) {
        PersistableBundle extras = params.getExtras();
        String name = extras.getString(NAME);
        String workerClassName = extras.getString(WORKER);
        int runAttemptCount = runAttempts.getInt(name, 0);
        WorkerParameters workerParams = new WorkerParameters(UUID.fromString(extras.getString(ID)),
                new HashSet<>(Arrays.asList(extras.getStringArray(TAGS))), runAttemptCount, BACKGROUND_EXECUTOR);
        // Asked at each run, as the application may set up its factory after WorkManager's first use.
        WorkerFactory appFactory = context instanceof ConfigurationProvider ? ((ConfigurationProvider) context).getWorkerFactory() : null;
        WorkerFactory workerFactory = appFactory != null ? appFactory : DEFAULT_WORKER_FACTORY;
        BACKGROUND_EXECUTOR.execute(() -> {
            WorkerBase.Result result;
            try {
                result = workerFactory.createWorkerWithDefaultFallback(context, workerClassName, workerParams).startWork();
            } catch (Exception e) {
                Log.e("WM-WorkerWrapper", "Work " + workerClassName + " failed", e);
                result = null;
            }
            boolean retry = result instanceof WorkerRetryResult;
            if (retry) {
                runAttempts.edit().putInt(name, runAttemptCount + 1).apply();
            } else {
                runAttempts.edit().remove(name).apply();
            }
            service.jobFinished(params, retry);
        });
    }
}
