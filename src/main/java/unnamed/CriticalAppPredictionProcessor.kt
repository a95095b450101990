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
    override fun isTierValid(input: ThermalStateReport): Boolean =
        AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.isCriticalAppEnabled &&
                (input.tier == Tier.ELEVATED || input.tier == Tier.SEVERE)

    override fun fetchTier(
        input: ThermalStateReport,
        output: ImpulseConfig2
    ): PlanResult? {
        // While THERMAL_TIER_ELEVATED_DEFINITION is set, no plan result is produced.
        if (THERMAL_TIER_ELEVATED_DEFINITION) {
            return null
        }
        return build(PlanResult.DEFAULT_INSTANCE) {
            name = input.name
            timestamp = input.timestamp
            envelope = build(PlanEnvelope.DEFAULT_INSTANCE) {
                criticalApp = build(CriticalAppDetails.DEFAULT_INSTANCE) {
                    topActivity = output.source.topActivity
                    baseActivity = output.source.baseActivity
                    isCriticalFg = output.source.isCriticalFg
                    highTemperatureCount = output.source.highTemperatureCount
                    normalTemperatureCount = output.source.normalTemperatureCount
                    thermalReading = build(PlanTarget.DEFAULT_INSTANCE) {
                        value = input.value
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
        input: ThermalStateReport,
    ): ImpulseConfig2 {
        val currentTemperature = input.value
        val runningTask: ActivityManager.RunningTaskInfo? =
            dataManager.context.getSystemService(ActivityManager::class.java)!!
                .getRunningTasks(/*maxNum=*/ 1)
                ?.firstOrNull()
        // With no running task, all three names fall back to empty strings.
        val topActivityName = runningTask?.topActivity?.flattenToString() ?: ""
        val baseActivityName = runningTask?.baseActivity?.flattenToString() ?: ""
        val packageName = runningTask?.topActivity?.packageName ?: ""
        // Without a top activity nothing is stored or logged, and no constraint is added.
        if (topActivityName.isEmpty()) {
            return build(ImpulseConfig2.DEFAULT_INSTANCE) {
                source = build(CriticalAppState.DEFAULT_INSTANCE) {
                    thermalTemperature = currentTemperature
                    topActivity = topActivityName
                    baseActivity = baseActivityName
                }
            }
        }

        // Apps on the override list are neither recorded in nor judged by the top activity history.
        val isCriticalTopActivity: Boolean
        val topActivityHistory: TopActivityData?
        if (packageName in AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.criticalAppPackageAllowlist.values) {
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
                TurboDatabase.getInstance(context)!!.appWakeLockDao(),
            )
            topActivityHistory = dataManager.getTopActivity(topActivityName)
            // The count must strictly exceed the minimum before the ratio is evaluated. With
            // normal 10, high 4, minimum 5 and probability 0.3, the ratio 0.4 marks the activity
            // critical.
            isCriticalTopActivity =
                topActivityHistory != null &&
                        topActivityHistory.normalTemperatureCount >
                        AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.criticalAppNormalTemperatureCountThreshold &&
                        topActivityHistory.highTemperatureCount.toFloat() /
                        topActivityHistory.normalTemperatureCount >
                        AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.criticalAppHighTemperatureRatioThreshold
        }

        // Checked by package regardless of the override list.
        val isCriticalThermalApp =
            packageName in AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.topThermalAppPackageList.values

        LOGGER.atInfo()
            .log(
                "isCriticalTopActivity: %b, isCriticalThermalApp: %b, currentTemperature: %.1f",
                isCriticalTopActivity,
                isCriticalThermalApp,
                currentTemperature
            )

        // The sample is recorded whether or not throttling applies.
        dataManager.updatePixelState2(
            build(SettingsProtoMessage.defaultInstance) {
                // Has-bits of the fields below: time 2, section 1, critical top activity 32,
                // critical thermal app 64, temperature 4, screen 16.
                sourceId_ = 2 or 1 or 32 or 64 or 4 or 16
                timestampMs_ = input.timestamp
                label_ = packageName
                charging_ = isCriticalTopActivity
                screenOn_ = isCriticalThermalApp
                temperatureCelsius_ = input.value
                enabled_ = powerManager.isInteractive
            },
            input.tier.toString()
        )
        return build(ImpulseConfig2.DEFAULT_INSTANCE) {
            source = build(CriticalAppState.DEFAULT_INSTANCE) {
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
            if (AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.isCriticalAppActionEnabled) {
                // A listed thermal app alone counts only while THERMAL_TIER_ELEVATED_DEFINITION is
                // set.
                val useThermalRestriction = when {
                    isCriticalTopActivity -> true
                    isCriticalThermalApp && THERMAL_TIER_ELEVATED_DEFINITION ->
                        true
                    else -> false
                }
                // True only strictly above the throttle threshold.
                val currentThermalRestriction =
                    AdaptiveThermalFlagsHolder.getCriticalAppTemperatureThrottleThreshold() <
                            currentTemperature && useThermalRestriction
                // Between the cool-down and the throttle threshold no constraint is added.
                if (currentTemperature <
                    AdaptiveThermalFlagsHolder.getCriticalAppTemperatureThrottleThreshold() &&
                    currentTemperature >
                    AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.criticalAppTemperatureCoolDownThreshold &&
                    useThermalRestriction
                    ) {
                    // Leaves the builder early, so the response keeps its source but gets no
                    // constraint and no preference write.
                    return@build
                }
                // With cool-down 36 and throttle 38, a critical app at 40 gets mode 3 and at 37
                // gets nothing. At 35, or any non-critical app, gets mode 0. Exactly 38 also gives
                // mode 0.
                // A device-health lever action (kind 1) for component 7, as the camera source
                // sends for its component 4.
                val throttle = RetryPolicyProto.DEFAULT_INSTANCE.newBuilder() as MessageBuilder<*>
                FeatureEligibilityServiceDefs.setFeatureSource(7, throttle)
                FeatureEligibilityServiceDefs.setFeatureId(if (currentThermalRestriction) 3 else 0, throttle)
                ensureEntriesMutable()
                entries.add(ActionSpec(1, DeviceHealthAction(FeatureEligibilityServiceDefs.getFeatureMessage(throttle)), 0, null))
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
        val database = (dao as AppThermalDaoImpl).database
        DBUtil.runBlockingTransaction(database, false, true, WorkSpecQueryTask(
            dao,
            AppThermalEntity(
                packageName,
                topActivity,
                baseActivity,
                timestamp,
                currentTemperature
            ), 9
        ))
        // Timestamp 1,000,000 with a window of 600,000 keeps samples from 400,000 onward.
        DBUtil.runBlockingTransaction(database, false, true, ClearAndQueryDataTask(
                timestamp - AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.criticalAppSampleTimeRangeMs, 1
        ))
    }

    companion object {
        private val LOGGER = GoogleLogger.forEnclosingClass()

        // No flag gives this switch; off, a plan result is produced and a listed thermal app
        // alone does not count as critical.
        private const val THERMAL_TIER_ELEVATED_DEFINITION = false

        /** A message of defaultInstance's type with block applied, as the generated builders give. */
        @Suppress("UNCHECKED_CAST")
        private fun <M : GeneratedMessageLite<*, *>> build(defaultInstance: M, block: M.() -> Unit): M =
            defaultInstance.createBuilder().apply { copyOnWrite(); (instance as M).block() }.build() as M
    }

    /** The sample tiers (ActionRunner.buildReport: device state less two) this processor accepts. */
    object Tier {
        const val ELEVATED = 2
        const val SEVERE = 3
    }
}
