/*
 * Runs the app bucket evaluation as job 107, at least four hours after scheduling and while the
 * device is charging. onStartJob gates on the feature check, then starts an EvaluateAppBucketsTask
 * and keeps the job active. onStopJob cancels that task and asks for a retry.
 */
package com.google.android.libraries.smartbattery.appusage.library;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import java.time.Duration;

import unnamed.ExcludedAppsFilter;
import unnamed.AppUsageConfig;
import unnamed.EvaluateAppBucketsTask;
import unnamed.PackageUtil;

/** Job that evaluates app standby buckets while the device is charging. */
public class EvaluateAppBucketsJob extends JobService {

  /**
   * Held so onStopJob can cancel the running work; it is null until onStartJob gets past the
   * feature check.
   */
  private EvaluateAppBucketsTask evaluationTask;

  public static void scheduleEvaluation(Context context) {
    long jobDelay = Duration.ofHours(4).toMillis();
    long jobDeadline = Duration.ofDays(4).toMillis();
    String description =
        "Scheduling app buckets evaluation job to run sometime between "
            + DateUtils.formatElapsedTime(Duration.ofMillis(jobDelay).getSeconds())
            + " and "
            + DateUtils.formatElapsedTime(Duration.ofMillis(jobDeadline).getSeconds());
    // The four-day override deadline makes the job run even if the device never charges, and
    // setPersisted keeps it scheduled across reboots.
    JobInfo.Builder builder =
        new JobInfo.Builder(
                107,
                new ComponentName(context, EvaluateAppBucketsJob.class))
            .setRequiresCharging(true)
            .setMinimumLatency(jobDelay)
            .setOverrideDeadline(jobDeadline)
            .setPersisted(true);
    context.getSystemService(JobScheduler.class).schedule(builder.build());
  }

  @Override
  public final boolean onStartJob(final JobParameters parameters) {
    if (!ExcludedAppsFilter.canChangeAppIdleState(
        new PackageUtil(this),
        AppUsageConfig.getInstance(this))) {
      Log.w("Zebedee-evaluateBucketsJob", "Not running job, feature disabled.");
      jobFinished(parameters, false);
      return false;
    }
    evaluationTask = new EvaluateAppBucketsTask(this, this, parameters);
    evaluationTask.execute();
    // True tells JobScheduler the work continues after this method returns, so the job stays
    // active until jobFinished is called for these parameters.
    return true;
  }

  @Override
  public final boolean onStopJob(final JobParameters parameters) {
    if (evaluationTask != null) {
      evaluationTask.cancel(false);
    }
    // True asks JobScheduler to reschedule the stopped job under its retry policy.
    return true;
  }

}
