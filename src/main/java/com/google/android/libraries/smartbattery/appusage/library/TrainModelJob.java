/*
 * Runs model training off the main thread. Each job start hands its parameters to a runner on a
 * single-thread executor, so queued jobs run one at a time, in order.
 */
package com.google.android.libraries.smartbattery.appusage.library;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.GoogleLogger;
import unnamed.TrainModelExecutorRunner;

public class TrainModelJob extends JobService {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/library/TrainModelJob");
    private final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        TrainModelExecutorRunner executorToBeRunnable = new TrainModelExecutorRunner(this, this, jobParameters);
        this.executor.execute(executorToBeRunnable);
        // Returning true tells the system the work continues in the background after this call
        // returns.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks the system not to reschedule a stopped job.
        return false;
    }

    /**
     * The shutdown below lets already queued runners finish but rejects new tasks.
     */
    @Override
    public void onDestroy() {
        ((ExecutorService) this.executor).shutdown();
        super.onDestroy();
    }
}
