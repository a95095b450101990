package com.google.android.apps.turbo.genaiservice.callback

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AiCoreRuntimeClient
import unnamed.GenAiServiceFlags
import unnamed.awaitCancel
import unnamed.GoogleLogger
import unnamed.prepareModel
import unnamed.shouldPrefetch

@AndroidEntryPoint
class ModelPrefetchJobService : JobService() {

    companion object {

        private val logger: GoogleLogger =
            GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/genaiservice/callback/ModelPrefetchJobService")
    }

    @Inject
    lateinit var backgroundScope: CoroutineScope

    @Inject
    lateinit var aiCoreRuntimeClient: AiCoreRuntimeClient

    /**
     * Returning true tells the system work continues on backgroundScope, so runPrefetch must call
     * jobFinished on every path.
     */
    override fun onStartJob(parameters: JobParameters): Boolean {
        if (!GenAiServiceFlags.modelPrefetchEnabled()) {
            logger.atFiner()
                .withInjectedLogSite(
                    "com/google/android/apps/turbo/genaiservice/callback/ModelPrefetchJobService",
                    "onStartJob",
                    33,
                    "ModelPrefetchJobService.kt",
                )
                .log("feature is disabled, cancelling job")
            // The false return below means no work is pending, so no jobFinished call is needed.
            val jobScheduler = getSystemService(JobScheduler::class.java)
            jobScheduler.cancel(800)
            return false
        }
        backgroundScope.launch {
            runPrefetch(parameters)
        }
        return true
    }

    /**
     * Returning false asks the system not to reschedule a stopped run. The launched coroutine
     * keeps running.
     */
    override fun onStopJob(params: JobParameters?): Boolean = false

    suspend fun runPrefetch(parameters: JobParameters) {
        val aiCoreRuntimeClient = aiCoreRuntimeClient
        val prepareStatus = prepareModel(aiCoreRuntimeClient)
        // Status 0 finishes right away, status 3 goes on to the cancellation checks and any
        // other status triggers a prefetch before finishing.
        val continueToCancel = when (prepareStatus) {
            0 -> false
            3 -> true
            else -> {
                aiCoreRuntimeClient.prefetch(
                    GenAiServiceFlags.prefetchFeatureId().toInt(),
                    GenAiServiceFlags.prefetchFeatureVersion().toInt(),
                )
                false
            }
        }
        if (!continueToCancel) {
            // Every exit passes wantsReschedule false, so later runs depend on the job not having
            // been cancelled.
            jobFinished(parameters, /* wantsReschedule= */ false)
            return
        }
        if (!GenAiServiceFlags.prefetchConditionCheckEnabled()) {
            cancelJob(this)
            jobFinished(parameters, /* wantsReschedule= */ false)
            return
        }
        // A failed check leaves the scheduled job in place so it can run again. Only a passing
        // check, or a disabled check, cancels it.
        if (!shouldPrefetch(this)) {
            jobFinished(parameters, /* wantsReschedule= */ false)
            return
        }
        cancelJob(this)
        jobFinished(parameters, /* wantsReschedule= */ false)
    }

    suspend fun cancelJob(context: Context) {
        context.awaitCancel()
        val jobScheduler = getSystemService(JobScheduler::class.java)
        jobScheduler.cancel(800)
    }

}
