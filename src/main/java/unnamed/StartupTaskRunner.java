package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.apps.turbo.brella.examples.RemainingTimeExampleStoreDataTtlService;
import com.google.android.apps.turbo.minmode.MinModeCheckerJobService;

import java.util.Iterator;
import java.util.Set;

/**
 * Handles three roles selected by mode. 0 submits personalize work, 1 schedules TTL expiry and
 * runs startup actions, and any other value ensures the min mode job. dependency holds a different
 * type per mode, so constructor and mode must match or the casts throw.
 */
public final class StartupTaskRunner implements BootCompletedListener, Refreshable, Resettable {
    public final Context context;

    private final Object dependency;
    private final int mode;

    /**
     * Mode 0 constructor. serviceDefs is null-checked but not kept.
     */
    public StartupTaskRunner(FeatureEligibilityServiceDefs serviceDefs, ListeningExecutor dependency, Context context, int mode) {

        this.mode = mode;
        serviceDefs.getClass();
        dependency.getClass();
        this.dependency = dependency;

        this.context = context;
    }

    /**
     * Submits only when the personalize config is enabled and the device is not excluded. The
     * returned future is null-checked and dropped.
     */
    private final void runOnExecutor() {
        if (PersonalizeModelConfig.INSTANCE.getConfig().isEnabled() && !BatteryUtils.isExcludedDevice(this.context)) {
            ((ListeningExecutor) this.dependency).submit(new TaskRunnable(this, 9, null)).getClass();
        }
    }

    private final void expireStoreData() {
        Context context = this.context;
        if (BatteryUtils.isEligibleDevice(context)) {
            GoogleLogger loggerFactory = RemainingTimeExampleStoreDataTtlService.logger;
            TtlJobScheduler.schedule(context);
            // Only valid when built with the Set constructor; otherwise ClassCastException.
            Set dependent = (Set) this.dependency;

            // Actions run in the Set's iteration order. An empty set just schedules the TTL job.
            Iterator iterator = dependent.iterator();
            while (true) {
                if (iterator.hasNext() == false) break;
                StartupAction dependency = (StartupAction) iterator.next();
                dependency.run();
            }
        }
    }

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
        case 0:
            runOnExecutor();
            break;
        case 1:
            expireStoreData();
            break;
        default:
            ensureMinModeJob();
            break;
        }
    }

    @Override
    public final void refresh() {
        switch (this.mode) {
        case 0:
            runOnExecutor();
            break;
        case 1:
            expireStoreData();
            break;
        default:
            ensureMinModeJob();
            break;
        }
    }

    @Override
    public final void reset() {
        switch (this.mode) {
        case 0:
            runOnExecutor();
            break;
        case 1:
            expireStoreData();
            break;
        default:
            ensureMinModeJob();
            break;
        }
    }

    /**
     * Mode 1 constructor; dependency must be a Set of StartupAction.
     */
    public StartupTaskRunner(Context context, Set dependency, int mode) {

        this.mode = mode;
        dependency.getClass();

        this.context = context;
        this.dependency = dependency;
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
