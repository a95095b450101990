/*
 * Runs battery event cleanup as a scheduled job. onStartJob hands the job parameters to a
 * BatteryEventCleanupTask on AsyncTask's default background executor and returns true, so the job
 * counts as running until jobFinished is called. onStopJob returns false, so an interrupted run is
 * not rescheduled.
 */
package com.google.android.apps.turbo.nudges.battery;

import unnamed.GoogleLogger;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;

import unnamed.BatteryEventCleanupTask;

public class DatabaseCleanupJobService extends JobService {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/battery/DatabaseCleanupJobService");


  public static final int JOB_ID = 1;

  @Override
  public final boolean onStartJob(JobParameters params) {
    AsyncTask.execute(
        new BatteryEventCleanupTask(this, getApplicationContext(), params));
    return true;
  }

  @Override
  public final boolean onStopJob(JobParameters params) {
    return false;
  }
}
