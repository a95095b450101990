package unnamed

import android.content.Context
import com.google.android.apps.turbo.genaiservice.callback.ModelPrefetchJobService

/** The AiCore runtime client is implemented by AiCoreFeatureLoader. */
typealias AiCoreRuntimeClient = AiCoreFeatureLoader

/** The status of the prefetched feature: 0 unavailable, 1 downloadable, 2 downloading, 3 ready. */
suspend fun prepareModel(client: AiCoreRuntimeClient): Int = ModelPrefetchJobService.scheduleWithIntervals(client)

/** Whether the ready model may be turned on: the battery history is old enough. */
fun shouldPrefetch(context: Context): Boolean = ModelPrefetchJobService.isBatteryStale(context)

/** Turns the feature on once its model is ready. */
suspend fun Context.awaitCancel() = ModelPrefetchJobService.enableAdvancedBatteryInfo(this)
