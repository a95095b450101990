package com.google.android.apps.turbo.minmode;

import android.app.job.JobParameters;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import unnamed.GoogleLogger;
import unnamed.JobSuspendLambda;
import unnamed.MinModeCheckerJobServiceBase;
import unnamed.MinModeFeatureController;

/**
 * The min mode job (id 500, periodic, scheduled by StartupTaskRunner). Its body, JobSuspendLambda
 * kind 5, stores in Settings.Global whether Maps supports min mode; MinModeCheckerJobServiceBase
 * injects the scope and the feature controller.
 */
public final class MinModeCheckerJobService extends MinModeCheckerJobServiceBase {
    public static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/minmode/MinModeCheckerJobService");

    public CoroutineScope scope;
    public MinModeFeatureController featureController;
    private Job runningJob;

    public MinModeFeatureController getMinModeFeatureController() {
        MinModeFeatureController controller = featureController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureController");
        }
        return controller;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        CoroutineScope scope = this.scope;
        if (scope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scope");
        }
        runningJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JobSuspendLambda(this, params, null, 5));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Job job = runningJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        runningJob = null;
        // The job is periodic: a stopped run is not rescheduled, the next period runs it again.
        return false;
    }
}
