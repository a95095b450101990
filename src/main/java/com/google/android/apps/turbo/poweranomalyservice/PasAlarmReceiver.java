/*
 * Handles the backup alarm broadcast by running the PasMonitor work directly, outside
 * JobScheduler. When the action matches PasMonitorJobService's backup alarm action, it calls that
 * class's static onStartJob with a new service instance, no job parameters and the application
 * context. If that call returns false because PAS is disabled or a previous run is still active,
 * it cancels both the pending job and the alarm. Any other action is only logged.
 */
package com.google.android.apps.turbo.poweranomalyservice;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.GoogleLogger;

/** Broadcast receiver for PAS. */
public final class PasAlarmReceiver extends BroadcastReceiver {

  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
      "com/google/android/apps/turbo/poweranomalyservice/PasAlarmReceiver");

  @Override
  public final void onReceive(Context context, Intent intent) {
    logger
        .atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAlarmReceiver", "onReceive", 17,
            "PasAlarmReceiver.java")
        .log("Processing intent: %s", intent.getAction());
    // The constant is the receiver of equals, so a null action simply falls through after logging.
    if (PasMonitorJobService.BACKUP_ALARM_INTENT_ACTION.equals(intent.getAction())) {
      JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      // These messages go through PasMonitorJobService's shared logger and log site, not this
      // receiver's.
      PasMonitorJobService.logger
          .atInfo()
          .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
              "startJobFromAlarm", 115, "PasMonitorJobService.java")
          .log("Attempting to run a new PasMonitor job from triggered alarm");
      if (!PasMonitorJobService.onStartJob(
          new PasMonitorJobService(), null, context.getApplicationContext())) {
        PasMonitorJobService.logger
            .atInfo()
            .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasMonitorJobService",
                "startJobFromAlarm", 119, "PasMonitorJobService.java")
            .log("Attempting to cancel the PasMonitor job, since the job could not run.");
        // This removes both the JobScheduler entry and the backup alarm, so nothing stays
        // registered until schedulePasMonitorJob runs again.
        PasMonitorJobService.cancelExistingScheduledJobs(context, jobScheduler, alarmManager);
      }
    }
  }
}
