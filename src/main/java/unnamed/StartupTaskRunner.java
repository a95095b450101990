package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.turbo.minmode.MinModeCheckerJobService;

/**
 * Handles three roles selected by mode. 0 submits personalize work, 1 schedules TTL expiry and
 * runs startup actions, and any other value ensures the min mode job. dependency holds a different
 * type per mode, so constructor and mode must match or the casts throw. Only the min mode role is
 * built (ProviderFactory case 7); modes 0 and 1 are kept, unbuilt, in JobSuspendLambdaRest.
 */
public final class StartupTaskRunner implements BootCompletedListener, Refreshable, Resettable {
    public final Context context;

    private final Object dependency;
    private final int mode;

    private final void ensureMinModeJob() {
        // Only valid when built with the MinModeDeviceConfig constructor.
        MinModeDeviceConfig deviceConfig = (MinModeDeviceConfig) this.dependency;

        Context context = this.context;
        if (!deviceConfig.isMinModeFeatureEnabled(context) || !BatteryUtils.isEligibleDevice(context)) {
            return;
        }

        GoogleLogger loggerFactory = MinModeCheckerJobService.logger;
        ComponentName component = new ComponentName(context, MinModeCheckerJobService.class);
        // Job id 500 must match the getPendingJob lookup below.
        JobInfo.Builder builder = new JobInfo.Builder(500, component); // jobId
        builder.setPeriodic(MinModeFlags.INSTANCE.getConfig().checkIntervalMillis());
        // A persisted job survives device reboot.
        builder.setPersisted(true);
        JobInfo jobInfo = builder.build();
        jobInfo.getClass();

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(JobScheduler.class);
        JobInfo jobPending = jobScheduler.getPendingJob(500);
        // Reschedules only when no job is pending or the interval flag changed. Repeated callbacks
        // therefore leave an unchanged periodic job alone.
        if (jobPending == null || jobPending.getIntervalMillis() != jobInfo.getIntervalMillis()) {
            int scheduled = jobScheduler.schedule(jobInfo);
            LoggingApi logRec = (LoggingApi) MinModeCheckerJobService.logger.atWarning()
                    .withInjectedLogSite("com/google/android/apps/turbo/minmode/MinModeCheckerJobService$Companion",
                    "ensureJobScheduled", 74, "MinModeCheckerJobService.kt");
            logRec.log("jobScheduler.schedule: %d", scheduled);
        }
    }

    @Override
    public final void onBootCompleted() {
        // onBootCompleted, refresh and reset share the same mode dispatch.
        switch (this.mode) {
        default:
            ensureMinModeJob();
            break;
        }
    }

    @Override
    public final void refresh() {
        switch (this.mode) {
        default:
            ensureMinModeJob();
            break;
        }
    }

    @Override
    public final void reset() {
        switch (this.mode) {
        default:
            ensureMinModeJob();
            break;
        }
    }

    /**
     * Constructor for the min mode role; mode must be neither 0 nor 1.
     */
    public StartupTaskRunner(Context context, MinModeDeviceConfig dependency, int mode) {

        this.mode = mode;
        dependency.getClass();
        this.context = context;
        this.dependency = dependency;
    }

}
