package com.google.android.apps.turbo.flagtransmitter

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.GoogleLogger

class SystemPhenotypeWorker(
  val context: Context,
  workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
  // Context the work runs in, created on first use.
  private val workerContext: CoroutineContext by lazy { backgroundExecutor.asCoroutineDispatcher() }

  /**
   * Moves onto that dispatcher and always reports success.
   */
  override suspend fun doWork(): Result =
    withContext(workerContext) {
      Result.success()
    }

  companion object {
    @JvmField val logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker")
  }
}
