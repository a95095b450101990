package com.google.android.apps.turbo.flagtransmitter

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.BackgroundTask
import unnamed.GoogleLogger

class SystemPhenotypeWorker(
  @JvmField val context: Context,
  workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
  // Context the work runs in, created on first use.
  private val workerContext: CoroutineContext by lazy { backgroundExecutor.asCoroutineDispatcher() }

  /**
   * Moves onto that dispatcher and sends the experiment flags to the flag transmitter's provider
   * (BackgroundTask kind 4).
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun doWork(): Result =
    withContext(workerContext, BackgroundTask(this, null, 4) as suspend CoroutineScope.() -> Result)

  companion object {
    @JvmField val logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/flagtransmitter/SystemPhenotypeWorker")
  }
}
