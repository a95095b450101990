/*
 * Runs the maintenance-window work as a coroutine on the injected background scope and cancels it
 * when the system stops the job. onStartJob launches a JobSuspendLambda built from this service
 * and the job parameters, and keeps the returned Job in runningJob. onStopJob cancels that Job,
 * clears the field and logs a warning.
 */
package com.google.android.apps.turbo.devicehealthlevers;

import android.app.job.JobParameters;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.DeviceHealthLeversManager;
import unnamed.InjectedJobService;
import unnamed.JobSuspendLambda;
import unnamed.LoggingApi;
import unnamed.GoogleLogger;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Job service run for the device health levers maintenance window. */
public final class MaintenanceWindowJobService
        extends InjectedJobService {

    public static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/devicehealthlevers/MaintenanceWindowJobService");

    public CoroutineScope backgroundScope;

    public DeviceHealthLeversManager maintenanceController;

    private Job runningJob;

    @Override
    public boolean onStartJob(JobParameters params) {
        CoroutineScope scope = this.backgroundScope;
        if (scope == null) {
            // backgroundScope must be injected before the first start; this call throws, so the
            // null assigned next is never launched on.
            Intrinsics.throwUninitializedPropertyAccessException("backgroundScope");
            scope = null;
        }
        runningJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new JobSuspendLambda(this, params, null, 4));

        // Returning true tells the platform that the work continues asynchronously, so the job
        // stays active until the coroutine finishes it or the system stops it.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Job job = runningJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }

        // The field is cleared even when no job was running, so a later stop finds nothing to
        // cancel.
        runningJob = null;

        ((LoggingApi) logger.atWarning().withInjectedLogSite(
                "com/google/android/apps/turbo/devicehealthlevers/MaintenanceWindowJobService",
                "onStopJob", 49, "MaintenanceWindowJobService.kt"))
                .log("DHL maintenance window job stopped.");

        // Returning true asks the platform to reschedule the stopped job.
        return true;
    }
}
