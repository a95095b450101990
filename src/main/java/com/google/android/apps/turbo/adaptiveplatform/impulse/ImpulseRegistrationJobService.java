/*
 * JobScheduler job that runs impulse registration on a coroutine. onStartJob launches a
 * JobSuspendLambda carrying the job parameters on the injected background scope and keeps its Job
 * in registrationJob. onStopJob cancels that Job and asks to be rescheduled.
 */
package com.google.android.apps.turbo.adaptiveplatform.impulse;

import android.app.job.JobParameters;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.ImpulseRegistrationJobServiceBase;
import unnamed.ImpulseRegister;
import unnamed.JobSuspendLambda;
import unnamed.GoogleLogger;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ImpulseRegistrationJobService
        extends ImpulseRegistrationJobServiceBase {

    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegistrationJobService");
    public ImpulseRegister impulseRegistry;
    public CoroutineScope backgroundScope;
    private Job registrationJob;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        CoroutineScope coroutineScope = backgroundScope;
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundScope");
            coroutineScope = null;
        }
        registrationJob = BuildersKt.launch(
                coroutineScope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new JobSuspendLambda(this, jobParameters, null, 1));
        // True tells JobScheduler the work continues on the coroutine after this returns, so the
        // job stays active until jobFinished is called or the system stops it.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Job loader = registrationJob;
        if (loader != null) {
            loader.cancel((CancellationException) null);
        }
        // Cleared so a later stop with no new start does not cancel the old Job again.
        registrationJob = null;
        logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegistrationJobService", "onStopJob", 46, "ImpulseRegistrationJobService.kt").log("Impulse registration job stopped, will be rescheduled.");
        // True requests a reschedule under the job's retry policy, matching the warning logged
        // above.
        return true;
    }
}
