/*
 * Runs the logging-permissions work as a scheduled job. onStartJob passes the job parameters to a
 * LoggingPermissionsTask on AsyncTask's default executor and returns true, keeping the job active
 * until jobFinished is called. onStopJob returns false, so a stopped run is not rescheduled.
 */
package com.google.android.apps.turbo.nudges.battery;

import unnamed.GoogleLogger;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;

import unnamed.LoggingPermissionsTask;

public class LoggingPermissionsJobService extends JobService {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/battery/LoggingPermissionsJobService");


  @Override
  public final boolean onStartJob(JobParameters params) {
    AsyncTask.execute(
        new LoggingPermissionsTask(this, getApplicationContext(), params));
    return true;
  }

  @Override
  public final boolean onStopJob(JobParameters params) {
    return false;
  }
}
