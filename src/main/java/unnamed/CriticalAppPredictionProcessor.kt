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
    override fun isTierValid(input: CriticalAppRequest): Boolean =
        AdaptiveThermalFlagsHolder.thermalFlags.enableRestrictCriticalAppWhenThermalTierElevated &&
                input.hasTier() &&
                (input.tier == Tier.ELEVATED || input.tier == Tier.SEVERE)

    override fun fetchTier(
        input: CriticalAppRequest,
        output: CriticalAppResponse
    ): PlanResult? {
        // While thermalTierElevatedDefinition is set, no plan result is produced.
        if (AdaptiveThermalFlagsHolder.thermalTierElevatedDefinition) {
            return null
        }
        return buildPlanResult {
            id = input.id
            timestamp = input.timestamp
            details = buildPlanDetails {
                criticalApp = buildCriticalAppDetails {
                    topActivity = output.source.topActivity
                    baseActivity = output.source.baseActivity
                    isCriticalFg = output.source.isCriticalFg
                    highTemperatureCount = output.source.highTemperatureCount
                    normalTemperatureCount = output.source.normalTemperatureCount
                    thermalReading = buildThermalReading {
                        temperature = input.value
                        timestamp = input.timestamp
                    }
                }
            }
        }
    }

    /**
     * Checks whether the foreground app is a critical app and builds the response with its thermal
     * source, adding a throttle constraint when the restriction is enabled.
     */
    override suspend fun fetchTierSuspend(
        input: CriticalAppRequest,
    ): CriticalAppResponse {
        val currentTemperature = input.value
        val runningTask: ActivityManager.RunningTaskInfo? =
            dataManager.context.getSystemService(ActivityManager::class.java)
                .getRunningTasks(/*maxNum=*/ 1)
                ?.firstOrNull()
        // With no running task, all three names fall back to empty strings.
        val topActivityName = runningTask?.topActivity?.flattenToString() ?: ""
        val baseActivityName = runningTask?.baseActivity?.flattenToString() ?: ""
        val packageName = runningTask?.topActivity?.packageName ?: ""
        // Without a top activity nothing is stored or logged, and no constraint is added.
        if (topActivityName.isEmpty()) {
            return buildCriticalAppResponse {
                source = buildThermalSourceEnum {
                    thermalTemperature = currentTemperature
                    topActivity = topActivityName
                    baseActivity = baseActivityName
                }
            }
        }

        // Apps on the override list are neither recorded in nor judged by the top activity history.
        val isCriticalTopActivity: Boolean
        val topActivityHistory: TopActivityData?
        if (packageName in AdaptiveThermalFlagsHolder.thermalFlags.thermalHistoryOverrideAllowedOfApps.array) {
            topActivityHistory = null
            isCriticalTopActivity = false
        } else {
            // The sample is inserted before the history is read.
            storeSampleAndPruneHistory(
                topActivityName,
                baseActivityName,
                packageName,
                currentTemperature,
                input.timestamp,
                TurboDatabase.getInstance(context).appWakeLockDao(),
            )
            topActivityHistory = dataManager.getTopActivity(topActivityName)
            // The count must strictly exceed the minimum before the ratio is evaluated. With
            // normal 10, high 4, minimum 5 and probability 0.3, the ratio 0.4 marks the activity
            // critical.
            isCriticalTopActivity =
                topActivityHistory != null &&
                        topActivityHistory.normalTemperatureCount >
                        AdaptiveThermalFlagsHolder.thermalFlags.minTopActivityLaunchCount &&
                        topActivityHistory.highTemperatureCount.toFloat() /
                        topActivityHistory.normalTemperatureCount >
                        AdaptiveThermalFlagsHolder.thermalFlags.minTopActivityHighTemperatureProbability
        }

        // Checked by package regardless of the override list.
        val isCriticalThermalApp =
            packageName in AdaptiveThermalFlagsHolder.thermalFlags.criticalThermalApps.array

        LOGGER.atFiner()
            .log(
                "isCriticalTopActivity: %b, isCriticalThermalApp: %b, currentTemperature: %.1f",
                isCriticalTopActivity,
                isCriticalThermalApp,
                currentTemperature
            )

        // The sample is recorded whether or not throttling applies.
        dataManager.updatePixelState2(
            buildSettings {
                timestamp = input.timestamp
                label = packageName
                criticalTopActivity = isCriticalTopActivity
                criticalThermalApp = isCriticalThermalApp
                temperature = input.value
                screenOn = powerManager.isInteractive
            },
            input.tier.toSampleTier()
        )
        return buildCriticalAppResponse {
            source = buildThermalSourceEnum {
                topActivity = topActivityName
                baseActivity = baseActivityName
                thermalTemperature = currentTemperature
                isCriticalFg = isCriticalTopActivity
                isCriticalThermalFg = isCriticalThermalApp
                topActivityHistory?.let {
                    highTemperatureCount = it.highTemperatureCount
                    normalTemperatureCount = it.normalTemperatureCount
                }
                this.packageName = packageName
            }
            if (AdaptiveThermalFlagsHolder.thermalFlags.enableCriticalAppThermalRestriction) {
                // A listed thermal app alone counts only while thermalTierElevatedDefinition is
                // set.
                val useThermalRestriction = when {
                    isCriticalTopActivity -> true
                    isCriticalThermalApp && AdaptiveThermalFlagsHolder.thermalTierElevatedDefinition ->
                        true
                    else -> false
                }
                // True only strictly above the maximum temperature.
                val currentThermalRestriction =
                    AdaptiveThermalFlagsHolder.criticalAppMaxTemperature <
                            currentTemperature && useThermalRestriction
                // Between the throttle threshold and the maximum temperature no constraint is added.
                if (currentTemperature <
                    AdaptiveThermalFlagsHolder.criticalAppMaxTemperature &&
                    currentTemperature >
                    AdaptiveThermalFlagsHolder.thermalFlags.criticalAppTemperatureThrottleThreshold &&
                    useThermalRestriction
                    ) {
                    // Leaves the builder early, so the response keeps its source but gets no
                    // constraint and no preference write.
                    return@buildCriticalAppResponse
                }
                // With threshold 40 and maximum 45, a critical app at 47 gets mode 3 and at 42
                // gets nothing. At 38, or any non-critical app, gets mode 0. Exactly 45 also gives
                // mode 0.
                constraints += buildConstraint {
                    action = buildConstraintAction {
                        throttle = buildThrottleSetting {
                            component = 7
                            mode = if (currentThermalRestriction) 3 else 0
                        }
                    }
                }
                // Each throttle decision records its input timestamp under the enable or disable
                // key.
                AdaptivePlatformUtils.getDumpPreferences(context).edit().run {
                    if (currentThermalRestriction) {
                        putLong(
                            "key_last_critical_app_throttle_enable_time_ms",
                            input.timestamp
                        )
                    } else {
                        putLong(
                            "key_last_critical_app_throttle_disable_time_ms",
                            input.timestamp
                        )
                    }
                }.apply()
            }
        }
    }

    /**
     * Stores the sample and removes history older than the collection window.
     */
    suspend fun storeSampleAndPruneHistory(
        topActivity: String,
        baseActivity: String,
        packageName: String,
        currentTemperature: Float,
        timestamp: Long,
        dao: ThermalHistoryDao,
    ) {
        dao.insertSample(
            ThermalSample(
                packageName,
                topActivity,
                baseActivity,
                timestamp,
                temperature = currentTemperature
            )
        )
        // Timestamp 1,000,000 with a window of 600,000 keeps samples from 400,000 onward.
        dao.pruneDatabaseByThermalHistory(
            earliestTime =
                timestamp - AdaptiveThermalFlagsHolder.thermalFlags.historyDataCollectStartTimeMs
        )
    }

    companion object {
        private val LOGGER = GoogleLogger.forEnclosingClass()
    }
}
