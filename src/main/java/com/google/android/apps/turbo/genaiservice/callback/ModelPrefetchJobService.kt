/*
 * Keeps a periodic background job that prepares and prefetches an on-device model, and turns on a
 * global battery setting once the battery usage summary feature reports status 3.
 * scheduleJobIfNeeded registers job 800 while that setting is still off. onStartJob then runs
 * runPrefetch on the injected background scope, which may prefetch or cancel the job, and each of
 * its paths ends with jobFinished. updateFeatureAvailability checks the feature status and the age
 * of the battery stats before it writes the setting, and that same setting stops further
 * scheduling. The id 800 must match in scheduling, the pending lookup and every cancel.
 */
package com.google.android.apps.turbo.genaiservice.callback

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.app.job.JobInfo
import android.content.ComponentName
import android.content.Context
import android.os.BatteryManager
import android.provider.Settings
import java.time.Instant
import java.util.concurrent.TimeUnit
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AiCoreFeatureLoader
import unnamed.AiCoreRuntimeClient
import unnamed.BatteryAdvancedInfoAccessor
import unnamed.GenAiServiceFlags
import unnamed.awaitCancel
import unnamed.GoogleLogger
import unnamed.ModelPrefetchJobServiceBase
import unnamed.prepareModel
import unnamed.shouldPrefetch

/**
 * Hilt entry point, so the injected fields below are set before onStartJob can use them.
 */
@AndroidEntryPoint
class ModelPrefetchJobService : ModelPrefetchJobServiceBase() {

    companion object {

        private val logger: GoogleLogger =
            GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/genaiservice/callback/ModelPrefetchJobService")

        /** The feature is ready once its global setting is on. */
        @JvmStatic
        fun isFeatureReady(context: Context): Boolean = isAdvancedBatteryInfoEnabled(context)

        public suspend fun scheduleJobIfNeeded(context: Context) {
            // Both the global flag and the prefetch config must be on, or nothing is scheduled.
            if (!BatteryAdvancedInfoAccessor.isBatteryAdvancedInfoEnabled() || !BatteryAdvancedInfoAccessor.configSupplier.get().isModelPrefetchEnabled()) {
                ModelPrefetchJobService.logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/genaiservice/callback/ModelPrefetchJobService\$Companion", "scheduleJob", 100, "ModelPrefetchJobService.kt").log("feature is ready or model prefetch disabled")
                return
            }
            val isAdvancedBatteryInfoEnabled = isAdvancedBatteryInfoEnabled(context)
            // Once the global setting reads 1, no job is scheduled, so enableAdvancedBatteryInfo
            // in effect ends future scheduling.
            if (!isAdvancedBatteryInfoEnabled) {
                // Periodic job with a 7,200,000 ms interval, which is 2 hours, and a required
                // network type.
                val jobInfo = JobInfo.Builder(800, ComponentName(context, ModelPrefetchJobService::class.java)).setRequiredNetworkType(2).setPeriodic(7200000L).build()
                val jobRequest = jobInfo
                val jobScheduler = context.getSystemService(JobScheduler::class.java)!!
                val pendingJob = jobScheduler.getPendingJob(800)
                // Reschedules only when nothing is pending or the pending interval differs.
                // Repeated calls leave an existing job and its timing alone, since schedule
                // replaces any job with the same id.
                if (pendingJob == null || pendingJob.getIntervalMillis() != jobRequest.getIntervalMillis()) {
                    val scheduledResult = jobScheduler.schedule(jobRequest)
                    ModelPrefetchJobService.logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/genaiservice/callback/ModelPrefetchJobService\$Companion", "ensureJobScheduled", 176, "ModelPrefetchJobService.kt").log("schedule ModelPrefetchJob result: %d", scheduledResult)
                    return
                }
                return
            }
            ModelPrefetchJobService.logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/genaiservice/callback/ModelPrefetchJobService\$Companion", "scheduleJob", 100, "ModelPrefetchJobService.kt").log("feature is ready or model prefetch disabled")
        }
    
        /**
         * Writes the setting only when the feature status is 3. Any exception is logged at severe
         * level and swallowed, so callers never see a failure.
         */
        public suspend fun updateFeatureAvailability(context: Context, featureLoader: AiCoreFeatureLoader) {
            try {
                val rawFeatureAvailability = scheduleWithIntervals(featureLoader)
                if (rawFeatureAvailability != 3) {
                    return
                }
                // With the historical-data flag off, the setting is enabled without any staleness
                // check.
                if (!BatteryAdvancedInfoAccessor.isModelContainsValidHistoricalDataEnabled()) {
                    enableAdvancedBatteryInfo(context)
                    return
                }
                if (isBatteryStale(context)) {
                    enableAdvancedBatteryInfo(context)
                }
            } catch (e: Exception) {
                ModelPrefetchJobService.logger.atSevere().withCause(e).withInjectedLogSite("com/google/android/apps/turbo/genaiservice/callback/ModelPrefetchJobService\$Companion", "updateFeatureAvailability", 132, "ModelPrefetchJobService.kt").log("failed to set feature available")
                return
            }
        }
    
            @JvmStatic
        public fun isBatteryStale(context: Context): Boolean {
            val batteryManager = context.getSystemService(BatteryManager::class.java)!!
            val batteryStatsTimestamp = batteryManager.getLongProperty(8)
            if (batteryStatsTimestamp == Long.MIN_VALUE) {
                return true
            }
            // The property is in seconds. For example, 1,000 s becomes 1,000,000 ms, and if the
            // max age is 60,000 ms the stats are stale only once now passes 1,060,000 ms, because
            // the comparison is strict.
            val batteryStatsTimestampMillis = TimeUnit.MILLISECONDS.convert(batteryStatsTimestamp, TimeUnit.SECONDS)
            val currentTimeMillis = Instant.now().toEpochMilli()
            val minIntervalMillis = BatteryAdvancedInfoAccessor.configSupplier.get().batteryStatsMaxAgeMillis()
            return currentTimeMillis - batteryStatsTimestampMillis > minIntervalMillis
        }
        
        @JvmStatic
        public suspend fun scheduleWithIntervals(featureLoader: AiCoreFeatureLoader): Int {
            return featureLoader.getFeatureStatus(BatteryAdvancedInfoAccessor.getBatteryUsageSummaryAicoreFeatureId().toInt(), BatteryAdvancedInfoAccessor.getBatteryUsageSummaryAicoreModelVersion().toInt())
        }
        
        @JvmStatic
        public fun isAdvancedBatteryInfoEnabled(context: Context): Boolean {
            // A missing setting defaults to 0, and only the exact value 1 counts as enabled.
            val isBatteryAdvancedInfoGlobalFlagEnabled = Settings.Global.getInt(context.getContentResolver(), "battery_advanced_info_conditions", 0) == 1
            return isBatteryAdvancedInfoGlobalFlagEnabled
        }
        
        @JvmStatic
        public fun enableAdvancedBatteryInfo(context: Context) {
            Settings.Global.putInt(context.getContentResolver(), "battery_advanced_info_conditions", 1)
        }
        
    }

    @Inject
    lateinit var backgroundScope: CoroutineScope

    @Inject
    lateinit var aiCoreRuntimeClient: AiCoreRuntimeClient

    override fun onStartJob(parameters: JobParameters): Boolean {
        // When prefetch is turned off, the job cancels its own schedule and returns false, so the
        // system treats it as already finished.
        if (!GenAiServiceFlags.modelPrefetchEnabled()) {
            logger.atFiner()
                .withInjectedLogSite(
                    "com/google/android/apps/turbo/genaiservice/callback/ModelPrefetchJobService",
                    "onStartJob",
                    33,
                    "ModelPrefetchJobService.kt",
                )
                .log("feature is disabled, cancelling job")
            val jobScheduler = getSystemService(JobScheduler::class.java)
            jobScheduler!!.cancel(800)
            return false
        }
        // Any exception still reports the job finished without reschedule, then rethrows it into
        // the scope.
        backgroundScope.launch {
            try {
                runPrefetch(parameters)
            } catch (e: Exception) {
                jobFinished(parameters, /* wantsReschedule= */ false)
                throw e
            }
        }
        // True tells JobScheduler that work goes on asynchronously until jobFinished is called.
        return true
    }

    /**
     * False means a stopped run is not rescheduled, apart from the job's own periodic schedule.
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
            jobFinished(parameters, /* wantsReschedule= */ false)
            return
        }
        // With the condition check disabled, status 3 cancels the job at once.
        if (!GenAiServiceFlags.prefetchConditionCheckEnabled()) {
            cancelJob(this)
            jobFinished(parameters, /* wantsReschedule= */ false)
            return
        }
        // When shouldPrefetch is false, the job stays scheduled so a later periodic run can try
        // again.
        if (!shouldPrefetch(this)) {
            jobFinished(parameters, /* wantsReschedule= */ false)
            return
        }
        cancelJob(this)
        jobFinished(parameters, /* wantsReschedule= */ false)
    }

    suspend fun cancelJob(context: Context) {
        // Waits on awaitCancel first and only then cancels id 800 through this service's
        // JobScheduler, not the scheduler of the passed context.
        context.awaitCancel()
        val jobScheduler = getSystemService(JobScheduler::class.java)
        jobScheduler!!.cancel(800)
    }

}
