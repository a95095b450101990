/*
 * Keeps phenotype flags updated through a daily periodic JobScheduler job with id 105.
 * scheduleFlagUpdate registers the job unless one with the same interval is already pending. When
 * the system starts the job, onStartJob runs a DailyUpdateTask built from this service and the job
 * parameters. onStopJob cancels that task without interrupting it.
 */
package com.google.android.libraries.smartbattery.common.phenotype;

import unnamed.GoogleLogger;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

import java.time.Duration;

import unnamed.DailyUpdateTask;

/**
 * Job that periodically updates phenotype flags.
 */
public class UpdatePhenotypeFlagsJob extends JobService {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/common/phenotype/UpdatePhenotypeFlagsJob");


  private DailyUpdateTask updateTask;

  /**
   * Schedule flag updates
   *
   * <p>Schedule requests with the same interval as an already pending job are ignored.
   */
  public static void scheduleFlagUpdate(Context context) {
    long updateInterval = Duration.ofHours(24).toMillis();

    JobScheduler scheduler = context.getSystemService(JobScheduler.class);

    JobInfo existingJob = scheduler.getPendingJob(105);
    // A pending job with a different interval is replaced, because scheduling the same id
    // overrides the existing job.
    if (existingJob != null && existingJob.getIntervalMillis() == updateInterval) {
      // Job is already scheduled with the same interval.
      return;
    }

    scheduler.schedule(
        new JobInfo.Builder(
                105, new ComponentName(context, UpdatePhenotypeFlagsJob.class))
            .setPeriodic(updateInterval)
            .build());
  }

  @Override
  public boolean onStartJob(JobParameters params) {
    updateTask = new DailyUpdateTask(this, this, params);
    updateTask.execute();
    // Returning true tells the system that work continues elsewhere, so the job stays active until
    // jobFinished is called for these parameters.
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    if (updateTask != null) {
      updateTask.cancel(false);
    }
    // Returning false asks the system not to reschedule this stopped run.
    return false;
  }
}
