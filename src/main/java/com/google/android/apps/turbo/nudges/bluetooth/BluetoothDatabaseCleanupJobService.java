/*
 * Keeps a periodic cleanup job (id 5) scheduled every three days, to run only while the device is
 * charging and idle, and to survive reboots. When the job starts, it runs a DatabaseCleanupTask on
 * a fresh single-thread executor. When the system stops the job, that executor is shut down.
 */
package com.google.android.apps.turbo.nudges.bluetooth;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.CleanupJobRunner;
import unnamed.DatabaseCleanupTask;

public class BluetoothDatabaseCleanupJobService extends JobService
        implements CleanupJobRunner {
    /**
     * A new executor is created for each onStartJob run, and onStopJob shuts down whichever was
     * created last.
     */
    public ScheduledExecutorService executor;
    private static final Duration CLEANUP_INTERVAL = Duration.ofDays(3);

    @Override
    public void scheduleCleanup(Context context) {
        JobScheduler scheduler =
                context.getSystemService(JobScheduler.class);
        JobInfo pendingJob =
                scheduler.getPendingJob(5);
        // The job is scheduled again only when no job 5 is pending or its interval differs from
        // three days, so repeated calls do not reset an existing schedule.
        if (pendingJob != null
                && pendingJob.getIntervalMillis() == CLEANUP_INTERVAL.toMillis()) {
            return;
        }

        JobInfo cleanupJob =
                new JobInfo.Builder(
                        5,
                        new ComponentName(
                                context, BluetoothDatabaseCleanupJobService.class))
                        .setRequiresCharging(true)
                        .setRequiresDeviceIdle(true)
                        .setPeriodic(CLEANUP_INTERVAL.toMillis())
                        .setPersisted(true)
                        .build();
        // The value 1 is JobScheduler.RESULT_SUCCESS, so any other value is logged as a failure.
        if (scheduler.schedule(cleanupJob) != 1) {
            Log.e("turbo_BTCleanupService", "Failed to schedule cleanup");
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        executor = Executors.newSingleThreadScheduledExecutor();

        executor.schedule(
                new DatabaseCleanupTask(this, getApplicationContext(), params),
                0,
                TimeUnit.MILLISECONDS);

        // Returning true tells JobScheduler that the work continues on the executor thread after
        // this method returns.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (executor != null && !executor.isTerminated()) {
            // shutdown lets a task that is already running finish. Returning false asks
            // JobScheduler not to reschedule this stopped run.
            executor.shutdown();
        }
        return false;
    }
}
