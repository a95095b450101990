/*
 * Runs as a WorkManager coroutine job that asks syncTask to fetch features once per run and
 * reports the outcome through the returned Result. Any Exception thrown by fetchFeatures is logged
 * at severe level with its cause and becomes Result.failure, so WorkManager does not retry that
 * run. A normal return logs success and yields Result.success.
 */
package com.google.android.apps.turbo.featureeligibilityservice.tasks

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.FeatureEligibilityCallbacks
import unnamed.GoogleLogger

/**
 * syncTask is an extra constructor argument, so a custom WorkerFactory must create this worker,
 * since the default factory passes only the context and parameters.
 */
class FeatureEligibilityWorker(appContext: Context, workerParams: WorkerParameters, private val syncTask: FeatureEligibilityCallbacks) : CoroutineWorker(appContext, workerParams) {

  override suspend fun doWork(): Result {
    logger.atInfo()
      .withInjectedLogSite("com/google/android/apps/turbo/featureeligibilityservice/tasks/FeatureEligibilityWorker", "doWork", 23, "FeatureEligibilityWorker.kt")
      .log("FeatureEligibilityWorker started.")
    return try {
      syncTask.fetchFeatures()
      logger.atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/featureeligibilityservice/tasks/FeatureEligibilityWorker", "doWork", 26, "FeatureEligibilityWorker.kt")
        .log("Successfully triggered feature eligibility sync.")
      Result.success()
    } catch (e: Exception) {
      logger.atSevere()
        .withCause(e)
        .withInjectedLogSite("com/google/android/apps/turbo/featureeligibilityservice/tasks/FeatureEligibilityWorker", "doWork", 29, "FeatureEligibilityWorker.kt")
        .log("Error in FeatureEligibilityWorker.")
      Result.failure()
    }
  }

  companion object {
    private val logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/featureeligibilityservice/tasks/FeatureEligibilityWorker")
  }
}
