/*
 * Decides whether the app bucket snapshot job (ID 106) should exist, and runs it.
 * refreshSnapshotJob is called on boot, on flag updates and on standby setting changes, and it
 * asks collectModels which models to run. An empty set cancels the job. A non-empty set schedules
 * the job after two minutes unless one is already pending. collectModels returns empty when the
 * feature is unsupported, when usage-stats permission is missing, or when app standby is disabled.
 * Each run hands its parameters to an AppBucketInferenceTask that keeps working after onStartJob
 * returns.
 */
package com.google.android.libraries.smartbattery.appusage.library;

import unnamed.GoogleLogger;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import java.time.Duration;
import java.util.Collections;
import java.util.Set;

import unnamed.AppBucketInferenceTask;
import unnamed.ExcludedAppsFilter;
import unnamed.AppUsageConfig;
import unnamed.ModelType;
import unnamed.PackageUtil;
import androidx.collection.ArraySet;

/** Job service that runs the app bucket inference task. */
public class InferAppBucketsJob extends JobService {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/library/InferAppBucketsJob");


  static final long snapshotDelayMillis = Duration.ofMinutes(2).toMillis();

  private AppBucketInferenceTask inferenceTask;

  /** Schedules or cancels the app usage refresh job, based on whether the feature is supported. */
  static void refreshSnapshotJob(Context context, PackageUtil packageUtil, AppUsageConfig config) {
    Set<ModelType> types = collectModels(context, packageUtil, config);
    if (types.isEmpty()) {
      cancelSnapshotJob(context);
    } else {
      JobScheduler scheduler = context.getSystemService(JobScheduler.class);
      // Leaving a pending job alone keeps its original run time. Scheduling again under ID 106
      // would push it back another two minutes.
      if (scheduler.getPendingJob(106) == null) {
        scheduleSnapshotJob(context, snapshotDelayMillis);
      }
    }
  }

  static void cancelSnapshotJob(Context context) {
    Log.w("Zebedee-inferBucketsJob", "Cancelling job");
    JobScheduler scheduler = context.getSystemService(JobScheduler.class);
    if (scheduler.getPendingJob(106) != null) {
      scheduler.cancel(106);
    }
  }

  public static void scheduleSnapshotJob(Context context, long delayMs) {
    String description =
        "Scheduling app buckets snapshot job to run in "
            + DateUtils.formatElapsedTime(Duration.ofMillis(delayMs).getSeconds());

    JobInfo.Builder builder =
        new JobInfo.Builder(
                106,
                new ComponentName(context, InferAppBucketsJob.class))
            .setMinimumLatency(delayMs)
            .setBackoffCriteria(Duration.ofMinutes(5).toMillis(), JobInfo.BACKOFF_POLICY_EXPONENTIAL);
    context.getSystemService(JobScheduler.class).schedule(builder.build());
  }

  /** Returns the set of {@link ModelType}s that we'll run for the inference job. */
  public static Set<ModelType> collectModels(
      Context context, PackageUtil packageUtil, AppUsageConfig config) {
    if (!ExcludedAppsFilter.canChangeAppIdleState(packageUtil, config)) {
      Log.w("Zebedee-inferBucketsJob", "App standby buckets feature not supported.");
      return Collections.emptySet();
    }
    if (!packageUtil.hasPermission("android.permission.PACKAGE_USAGE_STATS")) {
      Log.w("Zebedee-inferBucketsJob", "No access to usage stats.");
      return Collections.emptySet();
    }
    if (ExcludedAppsFilter.isStandbyDisabled(context)) {
      Log.w("Zebedee-inferBucketsJob", "App standby feature disabled.");
      return Collections.emptySet();
    }
    // The set drops duplicates, so models {A, B} with default B give {A, B}. MODEL_UNKNOWN is
    // never added, so an empty model list with an unknown default yields an empty set, and
    // refreshSnapshotJob then cancels the job.
    ArraySet types = new ArraySet();
    types.addAll(config.getModelsToEvaluate());
    ModelType type = config.getDefaultModelType();
    if (!ModelType.MODEL_UNKNOWN.equals(type)) {
      types.add(type);
    }
    Log.w("Zebedee-inferBucketsJob", "Models given by config: " + types);
    return types;
  }

  @Override
  public final boolean onStartJob(JobParameters parameters) {
    inferenceTask = new AppBucketInferenceTask(this, this, parameters);
    inferenceTask.execute();
    // True keeps the job active while the task works in the background.
    return true;
  }

  @Override
  public final boolean onStopJob(JobParameters parameters) {
    if (inferenceTask != null) {
      inferenceTask.cancel(false);
    }
    return true;
  }
}
