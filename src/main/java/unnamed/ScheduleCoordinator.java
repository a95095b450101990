/*
 * Reacts to a committed configuration change by setting up background work and notifying others.
 * On a non-system managed profile it disables the battery status receiver. Otherwise it keeps the
 * periodic database-cleanup and logging-permission jobs scheduled with the current periods, plus a
 * maintenance job when the feature is off for the user and both PersonalizeModelConfig flags are
 * set. It then broadcasts a COMMITTED intent to its own package, notifies each CommitNotifier, and
 * clears the dynamic denylist when it went from enabled to disabled.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.apps.turbo.nudges.battery.DatabaseCleanupJobService;
import com.google.android.apps.turbo.nudges.battery.LoggingPermissionsJobService;
import com.google.android.apps.turbo.nudges.battery.PeriodicMaintenanceWindowService;
import com.google.android.apps.turbo.nudges.broadcasts.BatteryStatusChangedReceiver;

import java.util.Set;
import java.util.Objects;

public final class ScheduleCoordinator implements CommitListener {
    private final Context context;
    /**
     * Raw set whose elements are cast to CommitNotifier when notified; any other element type
     * fails with ClassCastException.
     */
    private final Set listeners;

    public ScheduleCoordinator(Context context, Set listeners) {
        this.context = context;
        this.listeners = listeners;
    }
    @Override
    public final void onCommitChanged(final boolean committed) {
        // Every step below runs only for a true commit; false does nothing.
        if (committed) {
            final Context context = this.context;
            if (BatteryUtils.isNonSystemManagedProfile(context)) {
                PackageManager pm = context.getPackageManager();
                ComponentName component = new ComponentName(context, BatteryStatusChangedReceiver.class);
                // State 2 and flag 1 are the platform's disabled state and don't-kill-app flag, so
                // the receiver stops without restarting the app.
                pm.setComponentEnabledSetting(component, 2, 1);
            } else {
                // The application context is used for job components and scheduler lookups.
                final Context context2 = context.getApplicationContext();
                long cleanupPeriod = BatteryEstimatesConfig.getDatabaseCleanupPeriodMillis();
                JobScheduler jobScheduler = context2.getSystemService(JobScheduler.class);

                // Job id 1 is the cleanup job. It is scheduled only when missing or when its
                // interval differs from the configured period, so repeated commits leave a
                // matching job alone. Example: a pending interval of 86400000 ms with config
                // 86400000 is kept, while config 43200000 schedules a replacement under the same
                // id.
                JobInfo pendingJob = jobScheduler.getPendingJob(1);
                if (pendingJob != null && pendingJob.getIntervalMillis() == cleanupPeriod) {
                    DatabaseCleanupJobService.logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/DatabaseCleanupJobService", "scheduleCleanup", 44, "DatabaseCleanupJobService.java").log("Database cleanup job already scheduled");
                } else {
                    // Runs only while charging and idle, and setPersisted keeps it across reboots.
                    JobInfo job = new JobInfo.Builder(1, new ComponentName(context2, DatabaseCleanupJobService.class))
                            .setRequiresCharging(true)
                            .setRequiresDeviceIdle(true)
                            .setPeriodic(BatteryEstimatesConfig.getDatabaseCleanupPeriodMillis())
                            .setPersisted(true)
                            .build();
                    int id = jobScheduler.schedule(job);
                    // schedule returns 1, JobScheduler's success result, when the job is accepted.
                    if (id == 1) {
                        DatabaseCleanupJobService.logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/DatabaseCleanupJobService", "scheduleCleanup", 59, "DatabaseCleanupJobService.java").log("Successfully scheduled cleanup");
                    } else {
                        DatabaseCleanupJobService.logger.atSevere().withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/DatabaseCleanupJobService", "scheduleCleanup", 61, "DatabaseCleanupJobService.java").log("Failed to schedule cleanup");
                    }
                }
                long loggingPeriod = BatteryEstimatesConfig.INSTANCE.getConfig().getLoggingPermissionsUpdatePeriodMillis();
                
                JobScheduler jobScheduler2 = context2.getSystemService(JobScheduler.class);
                // Job id 3 follows the same keep-if-interval-matches rule with the
                // logging-permissions period.
                JobInfo pendingJob2 = jobScheduler2.getPendingJob(3);
                if (pendingJob2 != null && pendingJob2.getIntervalMillis() == loggingPeriod) {
                    LoggingPermissionsJobService.logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/LoggingPermissionsJobService", "scheduleUpdate", 66, "LoggingPermissionsJobService.java").log("logging permission job already scheduled");
                } else {
                    JobInfo job2 = new JobInfo.Builder(3, new ComponentName(context2, LoggingPermissionsJobService.class))
                            .setRequiresCharging(true)
                            .setRequiresDeviceIdle(true)
                            .setPeriodic(loggingPeriod)
                            .setPersisted(true)
                            .build();
                    int id2 = jobScheduler2.schedule(job2);
                    if (id2 == 1) {
                        LoggingPermissionsJobService.logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/LoggingPermissionsJobService", "scheduleUpdate", 81, "LoggingPermissionsJobService.java").log("Successfully scheduled logging permission job");
                    } else {
                        LoggingPermissionsJobService.logger.atSevere().withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/LoggingPermissionsJobService", "scheduleUpdate", 83, "LoggingPermissionsJobService.java").log("Failed to schedule logging permission job");
                    }
                }
            }
            // Runs only outside non-system managed profiles and when the feature is not enabled
            // for this user.
            if (!BatteryUtils.isNonSystemManagedProfile(context) && !BatteryUtils.isFeatureEnabledForUser(context)) {
                final Context context2 = context.getApplicationContext();
                // This configured timeout is used as the period of the maintenance job.
                final long TIME_OUT = PersonalizeModelConfig.getTimeoutMillis();
                if (PersonalizeModelConfig.isModelMddEnabled() && PersonalizeModelConfig.isModelLoggingEnabled()) {
                    JobInfo info = new JobInfo.Builder(6, new ComponentName(context2, PeriodicMaintenanceWindowService.class))
                            .setPeriodic(TIME_OUT)
                            .build();
                    JobScheduler scheduler = context2.getSystemService(JobScheduler.class);
                    JobInfo scheduledInfo = scheduler.getPendingJob(info.getId());
                    // Unlike the other jobs, the pending job with id 6 is compared as a whole
                    // JobInfo against the freshly built one; any difference cancels it and
                    // schedules the new one.
                    if (scheduledInfo == null || !Objects.equals(scheduledInfo, info)) {
                        if (scheduledInfo != null) {
                            int id = info.getId();
                            scheduler.cancel(id);
                            PeriodicMaintenanceWindowService.logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/PeriodicMaintenanceWindowService", "ensureJobScheduled", 81, "PeriodicMaintenanceWindowService.java").log("jobScheduler.cancel: %d", id);
                        }
                        int schedule = scheduler.schedule(info);
                        PeriodicMaintenanceWindowService.logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/nudges/battery/PeriodicMaintenanceWindowService", "ensureJobScheduled", 84, "PeriodicMaintenanceWindowService.java").log("jobScheduler.schedule: %d", schedule);
                    }
                }
            }
            // setPackage limits delivery of the commit broadcast to this app's own components.
            Intent intent4 = new Intent("com.google.android.apps.turbo.nudges.phenotype.COMMITTED");
            intent4.setPackage(context.getPackageName());
            context.sendBroadcast(intent4);
            // Listeners are called in turn on this thread after the broadcast, each with true.
            listeners.forEach(listener -> ((CommitNotifier) listener).onCommitChanged(true));
            IDataSaverController controller = DataSaverControllerImpl.getInstance();
            boolean getEnabled = BatteryServerConfig.isDenylistRefactorEnabled();
            boolean needToSendRequest = false;
            // A previously enabled dynamic denylist that is now disabled has to be cleared.
            if (!getEnabled) {
                // The previous flag must be read before it is overwritten below; reading after the
                // write would always see the new value.
                needToSendRequest = DataSaverPreferences.getPreferences(context).getBoolean("dynamic_denylist_enabled", false);
            }
            // Stored on every commit so the next one can detect an enabled-to-disabled change.
            // Example: stored true and now false sends one clear request; a later commit with
            // false again sends none.
            DataSaverPreferences.getPreferences(context).edit().putBoolean("dynamic_denylist_enabled", getEnabled).apply();
            if (needToSendRequest) {
                DeviceHealthLeversProto request = DataSaverControllerImpl.buildDenyClearRequest();
                ((DataSaverControllerImpl) controller).sendRequest(context, request);
            }
        }
    }
}
