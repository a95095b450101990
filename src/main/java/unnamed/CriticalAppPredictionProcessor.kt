package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.PowerManager
import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase

/**
 * Derives the critical-app flags from the foreground task and this activity's temperature history.
 * It attaches a throttle constraint only when the restriction flag is on.
 */
class CriticalAppPredictionProcessor(
    private val context: Context,
    private val dataManager: PixelStateDataManager,
    private val powerManager: PowerManager
) : ThermalTierSource {

    /**
     * Valid only when the restriction flag is on and the request carries an ELEVATED or SEVERE
     * tier.
     */
    override fun isTierValid(input: ThermalSample2): Boolean =
        AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.isCriticalAppEnabled &&
                (input.tier == Tier.ELEVATED || input.tier == Tier.SEVERE)

    // The critical-app fetch steps (the foreground-task check, the top activity history, the pixel
    // state and the throttle constraint) are not reconstructed; isTierValid keeps them off while
    // critical_app_enabled is off.
    override fun fetchTier(input: ThermalSample2, output: ImpulseConfig2): PlanResult? =
        TODO("critical-app state is not reconstructed")

    override suspend fun fetchTierSuspend(input: ThermalSample2): ImpulseConfig2 =
        TODO("critical-app processing is not reconstructed")

    /** The sample tiers (ActionRunner.buildReport: device state less two) this processor accepts. */
    object Tier {
        const val ELEVATED = 2
        const val SEVERE = 3
    }
}
