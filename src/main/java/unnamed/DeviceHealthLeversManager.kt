/*
 * Turns a numeric throttle tier into lever changes and records them. handleUpdate queues each
 * request behind guard, then applyInternalThrottleTier runs it. That method stores the tier,
 * builds a DeviceHealthLeversProto through buildLeverUpdate, and hands each lever in the message
 * to its manager: powerbrain to leverConfig, the network denylist to networkDenylistManager, and
 * the app standby bucket to a content provider call. Each lever gets start-time and history
 * preference entries. A maintenance-window job is scheduled while throttled and cancelled
 * otherwise. For tiers 1 and 2, buildNetworkDenylist picks target packages from a cached or
 * freshly computed list of apps ranked by power drain.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import com.google.android.apps.turbo.devicehealthlevers.MaintenanceWindowJobService
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.yield

/**
 * Holds the collaborators used to build and apply lever updates. All calls that change lever state
 * go through the shared guard mutex when they enter by handleUpdate.
 */
class DeviceHealthLeversManager constructor(
    @JvmField val context: Context,
    @JvmField val clock: WallClock,
    @JvmField val scope: CoroutineScope,
    @JvmField val leverConfig: DynamicPowerBrainManager,
    private val networkDenylistManager: NetworkDenylistManager,
    private val dynamicAppStandbyBucketManager: AppStandbyBucketManager,
    private val topPowerDrainAppsManager: TopPowerDrainAppsManager,
) {

    /**
     * Serialises handleUpdate work, so two tier changes never interleave their preference writes,
     * manager calls or job scheduling.
     */
    @JvmField
    val guard: CoroutineMutex

    init {
        guard = CoroutineMutex()
    }

    companion object {
        /**
         * Shared by the lever paths of this class; the bucket and job paths log through the
         * loggers of their own classes.
         */
        @JvmField
        val logger: GoogleLogger = GoogleLogger.forInjectedClassName(
            "com/google/android/apps/turbo/devicehealthlevers/DeviceHealthLeversManagerImpl"
        )
    }

    /**
     * Suspends, so call it from a coroutine; handleUpdate is the entry that also takes guard. Each
     * lever branch follows the same order: hand the update to its manager, write the start-time
     * preference, write the history timestamp, then log.
     */
    suspend fun applyInternalThrottleTier(
        throttleTier: Int,
        timestamp: Long
    ) {
        logger.atFiner()
            .withInjectedLogSite(
                "com/google/android/apps/turbo/devicehealthlevers/DeviceHealthLeversManagerImpl",
                "applyInternalThrottleTier",
                195,
                "DeviceHealthLeversManagerImpl.kt"
            ).log("DeviceHealthLevers throttle tier: %d", throttleTier)
        // Only tiers 1, 2 and 3 count as throttled; 0, negative values or 4 take the unthrottled
        // path here and the clearing branch in buildLeverUpdate.
        val isThrottled = throttleTier in 1..3
        // The current tier is written on every call; the start time is removed when unthrottled,
        // so a reader never sees a start time left over from an earlier throttle.
        val edit = DeviceHealthLeversPreferences.getLeverPreferences(context).edit()
        edit.putInt("current_throttle_tier", throttleTier)
        if (isThrottled) {
            edit.putLong("throttle_start_time_ms", timestamp)
        } else {
            edit.remove("throttle_start_time_ms")
        }
        edit.apply()
        // History keeps the last enable and disable times side by side; a disable leaves the last
        // enabled tier untouched, so it still names the tier that was cleared.
        val edit2 = AdaptivePlatformUtils.historyPrefs(context).edit()
        if (isThrottled) {
            edit2.putLong("key_last_throttle_tier_enable_time_ms", timestamp)
            edit2.putInt("key_last_throttle_tier_enable_tier", throttleTier)
        } else {
            edit2.putLong("key_last_throttle_tier_disable_time_ms", timestamp)
        }
        edit2.apply()

        // Built after the tier preferences are written; each branch below runs only if its bit is
        // set in bitField0_ of the built message.
        val update = buildLeverUpdate(throttleTier, timestamp)

        if ((update.bitField0_ and 2) != 0) {
            // A missing powerbrain message falls back to the default instance, whose enabled_
            // reads as the default false and leads down the disable path.
            val powerBrain = update.powerbrain_ ?: MaintenanceWindowProto.DEFAULT_INSTANCE
            val enablePower = powerBrain.enabled_
            // Powerbrain is applied before the prefs below are written, in the same order as the
            // tier updates. The start time still marks the request timestamp.
            leverConfig.applyPowerbrain(update)
            val powerEdit = DeviceHealthLeversPreferences.getLeverPreferences(context).edit()
            if (enablePower) {
                powerEdit.putLong("powerbrain_start_time_ms", timestamp)
            } else {
                powerEdit.remove("powerbrain_start_time_ms")
            }
            powerEdit.apply()
            val powerHistoryEdit = AdaptivePlatformUtils.historyPrefs(context).edit()
            if (enablePower) {
                powerHistoryEdit.putLong("key_last_dynamic_power_brain_enable_time_ms", timestamp)
            } else {
                powerHistoryEdit.putLong("key_last_dynamic_power_brain_disable_time_ms", timestamp)
            }
            powerHistoryEdit.apply()
            logger.atWarning()
                .withInjectedLogSite(
                    "com/google/android/apps/turbo/devicehealthlevers/DeviceHealthLeversManagerImpl",
                    "applyPowerbrain",
                    92,
                    "DeviceHealthLeversManagerImpl.kt"
                ).log("Powerbrain enabled: %b", enablePower)
        }

        if ((update.bitField0_ and 4) != 0) {
            // A type number that forNumber cannot map becomes UNRECOGNIZED. Only TYPE_DENY_CLEAR
            // counts as clearing, so tier 3's deny-all, the partial list of tiers 1 and 2, and
            // unknown types all record a start time.
            val denyAll =
                DenylistRequestType.forNumber(
                    (update.networkDenylist_ ?: ThrottleStateProto.DEFAULT_INSTANCE).type_
                ) ?: DenylistRequestType.UNRECOGNIZED
            val applyNetworkDenylist =
                (denyAll != DenylistRequestType.TYPE_DENY_CLEAR)
            // The manager gets the whole update before the preferences are written, matching the
            // powerbrain branch above.
            networkDenylistManager.applyUpdate(update)
            val denylistEdit = DeviceHealthLeversPreferences.getLeverPreferences(context).edit()
            if (applyNetworkDenylist) {
                denylistEdit.putLong("network_denylist_start_time_ms", timestamp)
            } else {
                denylistEdit.remove("network_denylist_start_time_ms")
            }
            denylistEdit.apply()
            val denylistHistoryEdit = AdaptivePlatformUtils.historyPrefs(context).edit()
            if (applyNetworkDenylist) {
                denylistHistoryEdit.putLong("key_last_network_denylist_enable_time_ms", timestamp)
            } else {
                denylistHistoryEdit.putLong("key_last_network_denylist_disable_time_ms", timestamp)
            }
            denylistHistoryEdit.apply()
            logger.atWarning()
                .withInjectedLogSite(
                    "com/google/android/apps/turbo/devicehealthlevers/DeviceHealthLeversManagerImpl",
                    "applyNetworkDenylist",
                    115,
                    "DeviceHealthLeversManagerImpl.kt"
                ).log("NetworkDenylist enabled: %b", applyNetworkDenylist)
        }

        if ((update.bitField0_ and 8) != 0) {
            val bucketManager = dynamicAppStandbyBucketManager
            // The labelled run block lets each early return skip only the provider call; the
            // history write and log after the block still run.
            run updateDynamicAppStandbyBucket@{
                // With the thermal flag off, no provider call is made at all, though the history
                // stamp below is still written.
                if (!DeviceHealthLevers.instance.getThermalFlags().isDynamicAppStandbyBucketEnabled()) {
                    AppStandbyBucketManager.logger.atFiner()
                        .withInjectedLogSite(
                            "com/google/android/apps/turbo/devicehealthlevers/dynamicappstandbybucket/DynamicAppStandbyBucketManagerImpl",
                            "updateDynamicAppStandbyBucket", 31,
                            "DynamicAppStandbyBucketManagerImpl.kt"
                        ).log("dynamic app standby bucket lever is not enabled")
                    return@updateDynamicAppStandbyBucket
                }

                val source = FeatureEligibilityServiceDefs.decodeSource(update.source_)
                // Requests whose decoded source fails this check are logged as invalid and nothing
                // is sent to the provider.
                if ((source == 0 || source != 2) && (update.bitField0_ and 8) != 0) {
                    val f = update.appStandbyBucket_ ?: ThrottleTierProto.DEFAULT_INSTANCE
                    // An enable request must list at least one package and carry one of the two
                    // accepted bucket types; otherwise it is logged and dropped. A disable request
                    // skips these checks.
                    if (f.enabled_) {
                        val d = f.packageNames_
                        if (d.isEmpty()) {
                            AppStandbyBucketManager.logger.atSevere()
                                .withInjectedLogSite(
                                    "com/google/android/apps/turbo/devicehealthlevers/dynamicappstandbybucket/DynamicAppStandbyBucketManagerImpl",
                                    "updateDynamicAppStandbyBucket",
                                    38,
                                    "DynamicAppStandbyBucketManagerImpl.kt"
                                ).log("invalid dynamic app standby bucket request: %s", update)
                            return@updateDynamicAppStandbyBucket
                        }
                        val bucketType = f.bucketType_
                        if (bucketType != 45 && bucketType != 40) {
                            AppStandbyBucketManager.logger.atSevere()
                                .withInjectedLogSite(
                                    "com/google/android/apps/turbo/devicehealthlevers/dynamicappstandbybucket/DynamicAppStandbyBucketManagerImpl",
                                    "updateDynamicAppStandbyBucket",
                                    38,
                                    "DynamicAppStandbyBucketManagerImpl.kt"
                                ).log("invalid dynamic app standby bucket request: %s", update)
                            return@updateDynamicAppStandbyBucket
                        }
                    }

                    val throttleExpiringTs = update.appStandbyBucket_ ?: ThrottleTierProto.DEFAULT_INSTANCE

                    if (throttleExpiringTs.enabled_) {
                        val pkgs = throttleExpiringTs.packageNames_
                        // Every package gets the same expiry, counted from the manager's clock
                        // rather than from the timestamp argument. For example, now 1,000,000 ms
                        // plus a duration of 3,600,000 ms gives 4,600,000 for each entry.
                        val expiringTime =
                            bucketManager.clock.now().toEpochMilli() + throttleExpiringTs.expiryDurationMs_
                        val standbyExpiringTs = LongArray(pkgs.size) { expiringTime }
                        val bundle = Bundle(5)
                        bundle.putStringArrayList("key_app_standby_bucket_package_names", ArrayList(pkgs))
                        bundle.putLongArray(
                            "key_app_standby_bucket_expiring_time_millis",
                            standbyExpiringTs
                        )
                        bundle.putString(
                            "key_app_standby_bucket_source",
                            "DEVICE_HEALTH_LEVERS"
                        )
                        bundle.putInt("key_app_standby_bucket_type", throttleExpiringTs.bucketType_)
                        bundle.putBoolean("key_immediate_apply", true)
                        // Provider failures are caught and logged here, so a failed bucket change
                        // does not stop the history write or job scheduling that follow.
                        try {
                            val result = bucketManager.context.contentResolver.call(
                                "com.google.android.libraries.smartbattery.appusage.provider",
                                "method_set_app_standby_bucket", null, bundle
                            )
                            AppStandbyBucketManager.logger.atFiner()
                                .withInjectedLogSite(
                                    "com/google/android/apps/turbo/devicehealthlevers/dynamicappstandbybucket/DynamicAppStandbyBucketManagerImpl",
                                    "setBucketApps", 80, "DynamicAppStandbyBucketManagerImpl.kt"
                                ).log("setBucketApps(): packageNames=%s", pkgs)
                            result?.getBoolean("key_call_result", false)
                        } catch (e2: Exception) {
                            AppStandbyBucketManager.logger.atWarning()
                                .withCause(e2)
                                .withInjectedLogSite(
                                    "com/google/android/apps/turbo/devicehealthlevers/dynamicappstandbybucket/DynamicAppStandbyBucketManagerImpl",
                                    "setBucketApps", 83, "DynamicAppStandbyBucketManagerImpl.kt"
                                ).log("setBucketApps() failed: packageNames=%s", pkgs)
                        }
                    } else {
                        // A reset sends only the source and the immediate-apply flag, with no
                        // package list.
                        val bundle = Bundle(2)
                        bundle.putString(
                            "key_app_standby_bucket_source",
                            "DEVICE_HEALTH_LEVERS"
                        )
                        bundle.putBoolean("key_immediate_apply", true)
                        try {
                            val result = bucketManager.context.contentResolver.call(
                                "com.google.android.libraries.smartbattery.appusage.provider",
                                "method_reset_app_standby_bucket", null, bundle
                            )
                            // A null reply bundle is treated as a false result for the log.
                            val value = result?.getBoolean("key_call_result", false) ?: false
                            AppStandbyBucketManager.logger.atFiner()
                                .withInjectedLogSite(
                                    "com/google/android/apps/turbo/devicehealthlevers/dynamicappstandbybucket/DynamicAppStandbyBucketManagerImpl",
                                    "resetBucketApps", 106, "DynamicAppStandbyBucketManagerImpl.kt"
                                ).log("resetBucketApps() result: %b", value)
                        } catch (e3: Exception) {
                            AppStandbyBucketManager.logger.atWarning()
                                .withCause(e3)
                                .withInjectedLogSite(
                                    "com/google/android/apps/turbo/devicehealthlevers/dynamicappstandbybucket/DynamicAppStandbyBucketManagerImpl",
                                    "resetBucketApps", 109, "DynamicAppStandbyBucketManagerImpl.kt"
                                ).log("resetBucketApps() failed")
                        }
                    }
                } else {
                    AppStandbyBucketManager.logger.atSevere()
                        .withInjectedLogSite(
                            "com/google/android/apps/turbo/devicehealthlevers/dynamicappstandbybucket/DynamicAppStandbyBucketManagerImpl",
                            "updateDynamicAppStandbyBucket", 38, "DynamicAppStandbyBucketManagerImpl.kt"
                        ).log("invalid dynamic app standby bucket request: %s", update)
                }
            }

            // Reads the same field the provider step used; a missing message falls back to the
            // default instance, which has an empty package list.
            val updateThrottleTier = update.appStandbyBucket_ ?: ThrottleTierProto.DEFAULT_INSTANCE

            // Enabled here means the request lists at least one package; the history entry and log
            // are chosen by that alone, not by enabled_ or by the provider result.
            val bucketEnabled = updateThrottleTier.packageNames_.size > 0

            val bucketEdit = AdaptivePlatformUtils.historyPrefs(context).edit()
            if (bucketEnabled) {
                bucketEdit.putLong("key_last_dynamic_app_standby_bucket_enable_time_ms", timestamp)
            } else {
                bucketEdit.putLong("key_last_dynamic_app_standby_bucket_disable_time_ms", timestamp)
            }
            bucketEdit.apply()
            logger.atWarning()
                .withInjectedLogSite(
                    "com/google/android/apps/turbo/devicehealthlevers/DeviceHealthLeversManagerImpl",
                    "applyAppStandbyBucket",
                    131,
                    "DeviceHealthLeversManagerImpl.kt"
                ).log("AppStandbyBucket enabled: %b", bucketEnabled)
        }

        val builder = context
        // While throttled, an existing pending job is left in place, so its delay keeps counting
        // from when it was first scheduled rather than restarting on every repeated throttled
        // update.
        if (isThrottled) {
            // The non-null assertion throws if the system service cannot be found, which ends this
            // update with an exception.
            val scheduler = builder.getSystemService(JobScheduler::class.java)!!
            if (scheduler.getPendingJob(600) != null) {
                MaintenanceWindowJobService.logger.atWarning()
                    .withInjectedLogSite(
                        "com/google/android/apps/turbo/devicehealthlevers/MaintenanceWindowJobService\$Companion",
                        "scheduleJob", 62,
                        "MaintenanceWindowJobService.kt"
                    ).log("DHL maintenance window job is already scheduled.")
            } else {
                // The job can run no sooner than the configured maximum throttle duration after
                // scheduling; the result logged below is the value schedule returns.
                val jobInfo = JobInfo.Builder(
                    600, ComponentName(
                        builder,
                        MaintenanceWindowJobService::class.java
                    )
                ).setMinimumLatency(DeviceHealthLevers.getMaintenanceWindowLeverMaxThrottleDuration()).build()
                val result = scheduler.schedule(jobInfo)
                MaintenanceWindowJobService.logger.atWarning()
                    .withInjectedLogSite(
                        "com/google/android/apps/turbo/devicehealthlevers/MaintenanceWindowJobService\$Companion",
                        "scheduleJob", 72,
                        "MaintenanceWindowJobService.kt"
                    ).log("Schedule DHL maintenance window job with result %d.", result)
            }
        } else {
            MaintenanceWindowJobService.logger.atWarning()
                .withInjectedLogSite(
                    "com/google/android/apps/turbo/devicehealthlevers/MaintenanceWindowJobService\$Companion",
                    "cancelJob", 76,
                    "MaintenanceWindowJobService.kt"
                ).log("DHL maintenance window job canceled.")
            // Cancelling is also done when no job is pending, so every unthrottled update ends
            // with no job under this id.
            builder.getSystemService(JobScheduler::class.java)!!.cancel(600)
        }
    }

    /**
     * Assembles the lever message for a tier. Tiers 1 and 2 delegate to buildNetworkDenylist with
     * their own drain threshold, tier 3 denies all network access for a flag-set duration, and any
     * other value clears every lever. Fields that are never set leave their presence bits clear,
     * so the matching branch in applyInternalThrottleTier is skipped.
     */
    suspend fun buildLeverUpdate(throttleTier: Int, timestamp: Long): DeviceHealthLeversProto {
        val builder = Wrapper(DeviceHealthLeversProto.DEFAULT_INSTANCE.createBuilder())
        // Protobuf-lite builders can share an immutable instance, so copyOnWrite must run before
        // any field of instance is assigned directly; the same check precedes every direct write
        // in this class.
        val requestBuilder = builder.value as MessageBuilder<*>
        if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWrite()
        }
        val request = requestBuilder.instance as DeviceHealthLeversProto
        request.source_ = FeatureEligibilityServiceDefs.encodeSource(8)
        // Sets the presence bit that goes with source_.
        request.bitField0_ = request.bitField0_ or 1

        when (throttleTier) {
            1 -> {
                // Tier 1 always asks for powerbrain to be disabled, even when the powerbrain flag
                // would attach that field.
                buildNetworkDenylist(
                    builder, timestamp,
                    DeviceHealthLevers.instance.getThermalFlags().tierOneDrainThreshold().toFloat(), false
                )
            }
            2 -> {
                val levers = DeviceHealthLevers.instance
                val drainThreshold = levers.getThermalFlags().tierTwoDrainThreshold().toFloat()
                // Only tier 2 lets a flag decide whether powerbrain is turned on.
                val enablePowerbrain = levers.getThermalFlags().tierTwoPowerbrainEnabled()
                buildNetworkDenylist(builder, timestamp, drainThreshold, enablePowerbrain)
            }
            3 -> {
                val denylistBuilder = ThrottleStateProto.DEFAULT_INSTANCE.createBuilder()
                FeatureEligibilityServiceDefs.setDenylistType(DenylistRequestType.TYPE_DENY_ALL, denylistBuilder)
                val denyDuration = AdaptiveThermalFlagsHolder.instance.getThermalFlags().denyAllDurationMs()
                if (!denylistBuilder.instance.isMutable()) {
                    denylistBuilder.copyOnWrite()
                }
                val denylist = denylistBuilder.instance as ThrottleStateProto
                // Sets the presence bit for duration_ together with the value, so the deny-all
                // carries the flag's duration.
                denylist.bitField0_ = denylist.bitField0_ or 2
                denylist.duration_ = denyDuration
                FeatureEligibilityServiceDefs.finalizeDenylist(denylistBuilder)
                builder.setNetworkDenylist(FeatureEligibilityServiceDefs.buildDenylist(denylistBuilder))

                // Powerbrain is attached only when the flag allows it; otherwise the message has
                // no powerbrain field and the manager is not called for it.
                if (AdaptiveThermalFlagsHolder.isPowerbrainEnabled()) {
                    val powerbrainBuilder = MaintenanceWindowProto.DEFAULT_INSTANCE.createBuilder()
                    FeatureEligibilityServiceDefs.setPowerbrainTimestamp(timestamp, powerbrainBuilder)
                    FeatureEligibilityServiceDefs.setPowerbrainEnabled(true, powerbrainBuilder)
                    builder.setPowerbrain(FeatureEligibilityServiceDefs.buildPowerbrain(powerbrainBuilder))
                }
            }
            else -> {
                // The clearing path sets a clear denylist and a disabled bucket on every call, so
                // both branches in applyInternalThrottleTier run and record disable times.
                val denylistBuilder = ThrottleStateProto.DEFAULT_INSTANCE.createBuilder()
                FeatureEligibilityServiceDefs.setDenylistType(DenylistRequestType.TYPE_DENY_CLEAR, denylistBuilder)
                builder.setNetworkDenylist(FeatureEligibilityServiceDefs.buildDenylist(denylistBuilder))

                val bucketBuilder = ThrottleTierProto.DEFAULT_INSTANCE.createBuilder()
                FeatureEligibilityServiceDefs.setBucketEnabled(false, bucketBuilder)
                builder.setAppStandbyBucket(FeatureEligibilityServiceDefs.buildBucket(bucketBuilder))

                // When the flag allows it, the clearing path attaches an explicit powerbrain
                // disable stamped with the request timestamp.
                if (AdaptiveThermalFlagsHolder.isPowerbrainEnabled()) {
                    val powerbrainBuilder = MaintenanceWindowProto.DEFAULT_INSTANCE.createBuilder()
                    FeatureEligibilityServiceDefs.setPowerbrainTimestamp(timestamp, powerbrainBuilder)
                    FeatureEligibilityServiceDefs.setPowerbrainEnabled(false, powerbrainBuilder)
                    builder.setPowerbrain(FeatureEligibilityServiceDefs.buildPowerbrain(powerbrainBuilder))
                }
            }
        }
        // Builds from the wrapped builder, which the helper calls above may have updated through
        // setNetworkDenylist, setAppStandbyBucket and setPowerbrain.
        return (builder.value as MessageBuilder<*>).build() as DeviceHealthLeversProto
    }

    /**
     * Applies the tier with the current wall time, asynchronously in scope. The caller does not
     * wait for it: it only queues for guard, so updates are applied one at a time in call order.
     */
    fun handleUpdate(request: RetryPolicyProto) {
        // Undispatched start makes the lock attempt in the caller's thread before launch returns,
        // so the mutex queue follows call order. The yield then gives control back before the
        // heavy work runs.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            guard.withLock {
                yield()
                // The timestamp is read after the lock is held, so it marks when the update runs,
                // not when handleUpdate was called.
                applyInternalThrottleTier(request.throttleTier, clock.now().toEpochMilli())
            }
        }
    }

    /**
     * Chooses target packages and attaches a partial network denylist and a standby bucket for
     * them to builder, plus a powerbrain field when the flag allows. drainFraction goes to
     * selectTopApps to pick a share of the ranked list.
     */
    suspend fun buildNetworkDenylist(
        builder: Wrapper,
        timestamp: Long,
        drainFraction: Float,
        enablePowerbrain: Boolean
    ) {
        val manager = topPowerDrainAppsManager
        val appContext = manager.context
        val sharedPreferences = appContext.getSharedPreferences("top_power_drain_apps_prefs", 0)
        val now = manager.clock.now().toEpochMilli()
        // A missing stored time reads as 0, so the age equals now and the cache counts as stale.
        // For example, stored 1,000, now 61,000 and a cache duration of 120,000 give an age of
        // 60,000, which is still fresh.
        val cacheAge = now - sharedPreferences.getLong("top_power_drain_apps_time_ms", 0L)
        val levers = DeviceHealthLevers.instance
        val topApps: List<String>
        if (cacheAge < levers.getThermalFlags().topAppsCacheDurationMs()) {
            // Reuse the cached list while it is still fresh
            val cached = sharedPreferences.getString("top_power_drain_apps", null)
            // A missing or empty cached string yields no apps; otherwise the comma-separated list
            // is read in its stored order.
            topApps = if (cached != null && cached.length > 0) {
                TopPowerDrainAppsManager.selectTopApps(cached.split(","), drainFraction)
            } else {
                emptyList()
            }
        } else {
            // The usage read covers the lookback window that ends now.
            val since = now - levers.getThermalFlags().topAppsLookbackMs()
            val usage = BatteryUsageReader.readUsage(appContext, since)
            // Sum consumed power and usage time per package
            val totals = LinkedHashMap<String, Pair<Double, Long>>()
            for (snapshot in usage) {
                for (appUsage in snapshot.appUsages) {
                    // A package found in several snapshots has its power and time summed. The
                    // LinkedHashMap keeps first-seen order, and later ties in the sort preserve
                    // that order.
                    val total = totals.getOrDefault(appUsage.packageName, Pair(0.0, 0L))
                    totals[appUsage.packageName] =
                        Pair(total.first + appUsage.consumedPower, total.second + appUsage.usageTimeMs)
                }
            }
            val eligiblePackages = manager.packageSource.packages()
            val qualified = LinkedHashMap<String, Pair<Double, Long>>()
            for ((packageName, total) in totals) {
                // A package qualifies only with enough total usage time and only if the package
                // source lists it; all others are left out of the ranking and the cache.
                if (total.second >= levers.getThermalFlags().minAppUsageTimeMs() &&
                    eligiblePackages.contains(packageName)
                ) {
                    qualified[packageName] = total
                }
            }
            val drainRates = ArrayList<Pair<String, Double>>(qualified.size)
            for ((packageName, total) in qualified) {
                // Rank by power per millisecond of usage. For example, 12.0 power over 4,000 ms
                // gives 0.003, which ranks above 10.0 over 5,000 ms at 0.002.
                drainRates.add(Pair(packageName, total.first / total.second.toDouble()))
            }
            val sortedPackages = drainRates.sortedByDescending { it.second }.map { it.first }

            val appsBuilder = TopPowerDrainAppsProto.DEFAULT_INSTANCE.createBuilder()
            // One proto per ranked package, in ranked order, carrying its name, summed power and
            // summed usage time.
            val appProtos = ArrayList<TopPowerDrainAppProto>(sortedPackages.size)
            for (packageName in sortedPackages) {
                val appBuilder = TopPowerDrainAppProto.DEFAULT_INSTANCE.createBuilder()
                if (!appBuilder.instance.isMutable()) {
                    appBuilder.copyOnWrite()
                }
                val appWithName = appBuilder.instance as TopPowerDrainAppProto
                appWithName.bitField0_ = appWithName.bitField0_ or 1
                appWithName.packageName_ = packageName
                val consumedPower = qualified[packageName]!!.first
                if (!appBuilder.instance.isMutable()) {
                    appBuilder.copyOnWrite()
                }
                val appWithPower = appBuilder.instance as TopPowerDrainAppProto
                appWithPower.bitField0_ = appWithPower.bitField0_ or 2
                appWithPower.consumedPower_ = consumedPower
                val usageTime = qualified[packageName]!!.second
                if (!appBuilder.instance.isMutable()) {
                    appBuilder.copyOnWrite()
                }
                val appWithTime = appBuilder.instance as TopPowerDrainAppProto
                appWithTime.bitField0_ = appWithTime.bitField0_ or 4
                appWithTime.usageTimeMs_ = usageTime
                appProtos.add(appBuilder.build() as TopPowerDrainAppProto)
            }
            if (!appsBuilder.instance.isMutable()) {
                appsBuilder.copyOnWrite()
            }
            val apps = appsBuilder.instance as TopPowerDrainAppsProto
            val appList = apps.apps_
            // A repeated field may hold a shared immutable list; it is replaced by a mutable copy
            // before appending.
            if (!appList.isModifiable()) {
                apps.apps_ = GeneratedMessageLite.mutableCopy(appList)
            }
            AbstractMessageLite.addAll(appProtos, apps.apps_)
            val topAppsProto = appsBuilder.build() as TopPowerDrainAppsProto
            // The ranking is logged as an event only when logging is enabled; the cache and
            // selection below do not depend on it.
            if (DeviceHealthLevers.isLoggingEnabled()) {
                val eventLogger = manager.eventLogger.value
                val eventBuilder = LogEventProto.DEFAULT_INSTANCE.createBuilder()
                if (!eventBuilder.instance.isMutable()) {
                    eventBuilder.copyOnWrite()
                }
                val event = eventBuilder.instance as LogEventProto
                event.topPowerDrainApps_ = topAppsProto
                event.bitField0_ = event.bitField0_ or 0x40000000
                (eventLogger as EventLogger).log(LogEvents.build(eventBuilder))
            }
            // Below the minimum count, no apps are chosen and an empty list is cached; otherwise
            // the full ranking is cached and selectTopApps picks from it.
            if (sortedPackages.size < levers.getThermalFlags().minTopAppsCount()) {
                TopPowerDrainAppsManager.logger.atWarning()
                    .withInjectedLogSite(
                        "com/google/android/apps/turbo/devicehealthlevers/TopPowerDrainAppsManager",
                        "getTopBackgroundPowerDrainApps", 78, "TopPowerDrainAppsManager.kt"
                    ).log("Not enough top power drain apps found: %d", qualified.size)
                val noApps = emptyList<String>()
                manager.cacheTopApps(sharedPreferences, noApps, now)
                topApps = noApps
            } else {
                manager.cacheTopApps(sharedPreferences, sortedPackages, now)
                topApps = TopPowerDrainAppsManager.selectTopApps(sortedPackages, drainFraction)
            }
        }

        // With no chosen apps, neither a denylist nor a bucket is attached, so
        // applyInternalThrottleTier records no change for those levers on this tier.
        if (!topApps.isEmpty()) {
            val denylistBuilder = ThrottleStateProto.DEFAULT_INSTANCE.createBuilder()
            FeatureEligibilityServiceDefs.setDenylistType(DenylistRequestType.TYPE_DENY_PARTIAL, denylistBuilder)
            denylistBuilder.q(topApps)
            FeatureEligibilityServiceDefs.finalizeDenylist(denylistBuilder)
            builder.setNetworkDenylist(FeatureEligibilityServiceDefs.buildDenylist(denylistBuilder))

            val bucketBuilder = ThrottleTierProto.DEFAULT_INSTANCE.createBuilder()
            // The bucket lists the same packages as the denylist, with type and expiry taken from
            // the thermal flags.
            FeatureEligibilityServiceDefs.setBucketEnabled(true, bucketBuilder)
            if (!bucketBuilder.instance.isMutable()) {
                bucketBuilder.copyOnWrite()
            }
            val bucketWithPackages = bucketBuilder.instance as ThrottleTierProto
            val bucketPackages = bucketWithPackages.packageNames_
            if (!bucketPackages.isModifiable()) {
                bucketWithPackages.packageNames_ = GeneratedMessageLite.mutableCopy(bucketPackages)
            }
            AbstractMessageLite.addAll(topApps, bucketWithPackages.packageNames_)
            val bucketLevers = DeviceHealthLevers.instance
            val bucketType = bucketLevers.getThermalFlags().appStandbyBucketType().toInt()
            if (!bucketBuilder.instance.isMutable()) {
                bucketBuilder.copyOnWrite()
            }
            val bucketWithType = bucketBuilder.instance as ThrottleTierProto
            bucketWithType.bitField0_ = bucketWithType.bitField0_ or 2
            bucketWithType.bucketType_ = bucketType
            val bucketDuration = bucketLevers.getThermalFlags().appStandbyBucketDurationMs()
            if (!bucketBuilder.instance.isMutable()) {
                bucketBuilder.copyOnWrite()
            }
            val bucketWithDuration = bucketBuilder.instance as ThrottleTierProto
            bucketWithDuration.bitField0_ = bucketWithDuration.bitField0_ or 4
            bucketWithDuration.expiryDurationMs_ = bucketDuration
            builder.setAppStandbyBucket(FeatureEligibilityServiceDefs.buildBucket(bucketBuilder))
        }
        // Powerbrain is attached whether or not apps were chosen, with the caller deciding enable
        // or disable.
        if (AdaptiveThermalFlagsHolder.isPowerbrainEnabled()) {
            val powerbrainBuilder = MaintenanceWindowProto.DEFAULT_INSTANCE.createBuilder()
            FeatureEligibilityServiceDefs.setPowerbrainTimestamp(timestamp, powerbrainBuilder)
            FeatureEligibilityServiceDefs.setPowerbrainEnabled(enablePowerbrain, powerbrainBuilder)
            builder.setPowerbrain(FeatureEligibilityServiceDefs.buildPowerbrain(powerbrainBuilder))
        }
    }
}
