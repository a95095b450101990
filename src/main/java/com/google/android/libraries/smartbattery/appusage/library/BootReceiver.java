/*
 * Reacts to device boot and to this package being replaced by pruning stored usage stats and then
 * setting up the app usage jobs. scheduleJobs is also called by PhenotypeUpdatedReceiver, and it
 * always schedules the flag update. When the feature is unavailable, it cancels the snapshot,
 * evaluation and watch jobs. Otherwise it schedules the evaluation job only if none is pending,
 * always schedules the standby watch, and leaves the snapshot job to refreshSnapshotJob.
 */
package com.google.android.libraries.smartbattery.appusage.library;

import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.libraries.smartbattery.common.phenotype.UpdatePhenotypeFlagsJob;

import unnamed.ExcludedAppsFilter;
import unnamed.AppUsageCache;
import unnamed.AppUsageConfig;
import unnamed.PackageUtil;

/** Schedules jobs when the device boots (or the app is updated). */
public class BootReceiver extends BroadcastReceiver {

  static void scheduleJobs(Context context) {
    UpdatePhenotypeFlagsJob.scheduleFlagUpdate(context);
    PackageUtil packageUtil = new PackageUtil(context);
    if (!ExcludedAppsFilter.canChangeAppIdleState(packageUtil, AppUsageConfig.getInstance(context))) {
      Log.w("Zebedee-aabBootReceiver", "App standby buckets feature not supported.");
      InferAppBucketsJob.cancelSnapshotJob(context);
      JobScheduler scheduler = context.getSystemService(JobScheduler.class);
      // 107 and 109 are the job IDs that EvaluateAppBucketsJob and AppStandbyEnabledChangedJob
      // schedule under.
      if (scheduler.getPendingJob(107) != null) {
        scheduler.cancel(107);
      }
      scheduler = context.getSystemService(JobScheduler.class);
      if (scheduler.getPendingJob(109) != null) {
        scheduler.cancel(109);
      }
      return;
    }

    // Scheduling again under the same ID would replace the pending job and restart its four-hour
    // minimum latency. Repeated boots or flag updates could then keep postponing evaluation.
    if (context
            .getSystemService(JobScheduler.class)
            .getPendingJob(107)
        == null) {
      EvaluateAppBucketsJob.scheduleEvaluation(context);
    }

    AppStandbyEnabledChangedJob.scheduleStandbyWatchJob(context);

    InferAppBucketsJob.refreshSnapshotJob(context, packageUtil, AppUsageConfig.getInstance(context));
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
        && !Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
      return;
    }
    new AppUsageCache(context, new PackageUtil(context))
        .deleteOldStats(System.currentTimeMillis());
    scheduleJobs(context);
  }

}
