/*
 * Schedules or stops the battery-nudge background work for the current user. In a managed profile
 * it disables BatteryStatusChangedReceiver and schedules nothing. Otherwise it registers two
 * periodic, persisted jobs (IDs 1 and 3) that run only while charging and idle, then asks a
 * CleanupJobRunner to schedule Bluetooth database cleanup. Last, it starts BatteryChangedService
 * only outside managed profiles when both battery flags allow it, and stops it in every other
 * case. Repeated calls leave each job as it is unless the job is missing or its period changed.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.UserManager;
import android.util.Log;

import com.google.android.apps.turbo.nudges.battery.BatteryChangedService;
import com.google.android.apps.turbo.nudges.battery.DatabaseCleanupJobService;
import com.google.android.apps.turbo.nudges.battery.LoggingPermissionsJobService;
import com.google.android.apps.turbo.nudges.bluetooth.BluetoothDatabaseCleanupJobService;
import com.google.android.apps.turbo.nudges.broadcasts.BatteryStatusChangedReceiver;

public final class BackgroundJobs {

  public static void scheduleJobs(Context context) {
    // This one check decides both the scheduling branch and the service decision at the end.
    boolean isManagedProfile = context.getSystemService(UserManager.class).isManagedProfile();
    if (isManagedProfile) {
      ComponentName receiver = new ComponentName(context, BatteryStatusChangedReceiver.class);
      // 2: disabled, 1: don't kill the app.
      context.getPackageManager().setComponentEnabledSetting(receiver, 2, 1);
    } else {
      Context applicationContext = context.getApplicationContext();
      int jobId = DatabaseCleanupJobService.JOB_ID;
      long cleanupPeriod = NudgesBatteryEstimatesFlagsProvider.databaseCleanupPeriodMillis();
      JobScheduler cleanupScheduler = applicationContext.getSystemService(JobScheduler.class);
      JobInfo pendingCleanup = cleanupScheduler.getPendingJob(1);
      // The cleanup job is scheduled again only when no job with ID 1 is pending or when its
      // interval differs from the current flag value, since schedule would otherwise replace the
      // existing job on each call. schedule runs only when that test passes, and any result other
      // than 1 (JobScheduler.RESULT_SUCCESS) is logged as a failure.
      if ((pendingCleanup == null || pendingCleanup.getIntervalMillis() != cleanupPeriod)
          && cleanupScheduler.schedule(
                  new JobInfo.Builder(
                          1, new ComponentName(applicationContext, DatabaseCleanupJobService.class))
                      .setRequiresCharging(true)
                      .setRequiresDeviceIdle(true)
                      .setPeriodic(NudgesBatteryEstimatesFlagsProvider.databaseCleanupPeriodMillis())
                      .setPersisted(true)
                      .build())
              != 1) {
        Log.e("DbCleanupService", "Failed to schedule cleanup");
      }
      // The logging-permissions job under ID 3 follows the same rule, and one flag read serves as
      // both the comparison value and the period.
      long permissionsPeriod =
          NudgesBatteryEstimatesFlagsProvider.instance.get().loggingPermissionsUpdatePeriodMillis();
      JobScheduler permissionsScheduler = applicationContext.getSystemService(JobScheduler.class);
      JobInfo pendingPermissions = permissionsScheduler.getPendingJob(3);
      if ((pendingPermissions == null || pendingPermissions.getIntervalMillis() != permissionsPeriod)
          && permissionsScheduler.schedule(
                  new JobInfo.Builder(
                          3,
                          new ComponentName(applicationContext, LoggingPermissionsJobService.class))
                      .setRequiresCharging(true)
                      .setRequiresDeviceIdle(true)
                      .setPeriodic(permissionsPeriod)
                      .setPersisted(true)
                      .build())
              != 1) {
        Log.e("LogPermJobService", "Failed to schedule logging permission job");
      }
      ((CleanupJobRunner)
              ((ConfigProviderImpl) new ConfigProviderImpl(new BluetoothDatabaseCleanupJobService())).config)
          .scheduleCleanup(applicationContext);
    }
    // Returning here skips the stopService call below, which runs for every other combination of
    // profile and flags.
    if (!isManagedProfile
        && NudgesBatteryEstimatesFlagsProvider.isBatteryLevelCollectionEnabled()
        && NudgesBatteryEstimatesFlagsProvider.instance.get().pForceLegacyLogging()) {
      context.startService(new Intent(context, BatteryChangedService.class));
      return;
    }
    context.stopService(new Intent(context, BatteryChangedService.class));
  }
}
