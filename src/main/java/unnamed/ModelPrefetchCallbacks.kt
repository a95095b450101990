/*
 * Responds to boot, refresh and reset events by launching a coroutine in the injected scope that
 * either returns early or updates feature availability through ModelPrefetchJobService using the
 * loader, then schedules its job. maybePrefetch only schedules the job, and only on sampled calls.
 */
package unnamed

import android.content.Context
import com.google.android.apps.turbo.genaiservice.callback.ModelPrefetchJobService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ModelPrefetchCallbacks(
    val context: Context,
    private val scope: CoroutineScope,
    private val modelStore: AiCoreFeatureLoader,
) : BootCompletedListener, Resettable, Refreshable {

    /**
     * featureName only labels the log line; the checks use the passed context, not the field.
     */
    suspend fun validateFeatureAvailability(context: Context, featureName: String) {
        // Nothing to prefetch when the feature is switched off or already available.
        if (!BatteryAdvancedInfoAccessor.isBatteryAdvancedInfoEnabled() ||
            ModelPrefetchJobService.isFeatureReady(context)
        ) {
            LOG.atInfo()
                .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/callback/ModelPrefetchCallbacks", "validateFeatureAvailability", 61, "ModelPrefetchCallbacks.kt")
                .log("%s - feature is already ready or disabled", featureName)
            return
        }
        ModelPrefetchJobService.updateFeatureAvailability(context, modelStore)
        ModelPrefetchJobService.scheduleJobIfNeeded(context)
    }

    override fun refresh() {
        // Each event launches its own coroutine, so events arriving close together can run checks
        // concurrently.
        scope.launch { validateFeatureAvailability(context, "onRefresh") }
    }

    override fun onBootCompleted() {
        scope.launch { validateFeatureAvailability(context, "onStart") }
    }

    override fun reset() {
        scope.launch { validateFeatureAvailability(context, "reset") }
    }

    fun maybePrefetch(context: Context, i: Int) {
        // Only multiples of 20 pass: i = 40 schedules, i = 41 returns. Zero and negative multiples
        // also pass, since Kotlin's % gives 0 for them.
        if (i % 20 != 0) return
        scope.launch { ModelPrefetchJobService.scheduleJobIfNeeded(context) }
    }

    companion object {
        val LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/genaiservice/callback/ModelPrefetchCallbacks")
    }

}
