/*
 * Keeps a one-shot JobScheduler watch on two global settings: app standby and adaptive battery
 * management. When either setting changes, the job checks again whether the snapshot job should
 * exist. Each run refreshes that job through InferAppBucketsJob and then schedules the watch
 * again, because a content-trigger job fires only once per scheduling. If the feature check fails,
 * the watch is not renewed.
 */
package com.google.android.libraries.smartbattery.appusage.library;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.time.Duration;

import unnamed.ExcludedAppsFilter;
import unnamed.AppUsageConfig;
import unnamed.PackageUtil;

/** The job watches for changes in the app standby global settings. */
public class AppStandbyEnabledChangedJob extends JobService {

  static void scheduleStandbyWatchJob(Context context) {
    // Flag 0 fires only for the exact setting URI, not its descendants. The one-minute update
    // delay lets a burst of changes settle before the job runs.
    JobInfo parameters =
        new JobInfo.Builder(
                109,
                new ComponentName(context, AppStandbyEnabledChangedJob.class))
            .addTriggerContentUri(
                new JobInfo.TriggerContentUri(Settings.Global.getUriFor("app_standby_enabled"), 0))
            .addTriggerContentUri(
                new JobInfo.TriggerContentUri(
                    Settings.Global.getUriFor("adaptive_battery_management_enabled"), 0))
            .setTriggerContentUpdateDelay(Duration.ofMinutes(1).toMillis())
            .build();
    context.getSystemService(JobScheduler.class).schedule(parameters);
  }

  @Override
  public final boolean onStartJob(final JobParameters parameters) {
    PackageUtil packageUtil = new PackageUtil(this);
    AppUsageConfig config = AppUsageConfig.getInstance(this);
    if (!ExcludedAppsFilter.canChangeAppIdleState(packageUtil, config)) {
      Log.w("Zebedee-asej", "Not running job, feature disabled.");
      jobFinished(parameters, false);
      return false;
    }
    InferAppBucketsJob.refreshSnapshotJob(this, packageUtil, config);
    jobFinished(parameters, false);
    // Schedule for another watch.
    scheduleStandbyWatchJob(this);
    return false; // We're already done here.
  }

  @Override
  public final boolean onStopJob(final JobParameters parameters) {
    // Returning false asks for no reschedule, since all work already ran synchronously in
    // onStartJob.
    return false;
  }

}
