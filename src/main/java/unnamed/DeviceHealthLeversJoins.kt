/*
 * Kotlin extension properties and functions that expose Java message fields, flags and helpers
 * under other names, plus a reader of per-app background battery use. The var extensions write
 * straight into the message objects, so assigning bitField0_ on a DeviceHealthLeversProto changes
 * its version field. BatteryUsageReader asks BatteryStatsManager for snapshots aggregated from a
 * start time to now, and turns each app's uid consumer into an AppBatteryUsage.
 */
package unnamed

import android.content.Context
import android.os.BatteryConsumer
import android.os.BatteryStatsManager
import android.os.BatteryUsageStatsQuery
import android.os.UidBatteryConsumer

// The names DeviceHealthLeversManager reads the lever protos, flags and helpers by, joined to the
// fields and methods the Java classes declare.

internal typealias LogEventProto = AnomalyLogEvent
/**
 * Star projections let code name any message type without its type arguments.
 */
internal typealias AbstractMessageLite = GeneratedMessageLite<*, *>

internal var DeviceHealthLeversProto.bitField0_: Int
    get() = version
    set(value) { version = value }
internal var DeviceHealthLeversProto.source_: Int
    get() = level
    set(value) { level = value }
/**
 * These three return the window, throttle and schedule fields as stored, so powerbrain_ reads a
 * MaintenanceWindowProto and networkDenylist_ reads a ThrottleStateProto.
 */
internal val DeviceHealthLeversProto.powerbrain_: MaintenanceWindowProto? get() = window
internal val DeviceHealthLeversProto.networkDenylist_: ThrottleStateProto? get() = throttle
internal val DeviceHealthLeversProto.appStandbyBucket_: ThrottleTierProto? get() = schedule

internal val MaintenanceWindowProto.enabled_: Boolean get() = active

internal val ThrottleStateProto.type_: Int get() = level
internal var ThrottleStateProto.bitField0_: Int
    get() = bitField
    set(value) { bitField = value }
internal var ThrottleStateProto.duration_: Long
    get() = lastUpdateMs
    set(value) { lastUpdateMs = value }

internal val ThrottleTierProto.enabled_: Boolean get() = enabled
internal var ThrottleTierProto.bitField0_: Int
    get() = bitField
    set(value) { bitField = value }
internal var ThrottleTierProto.bucketType_: Int
    get() = tier
    set(value) { tier = value }
internal var ThrottleTierProto.expiryDurationMs_: Long
    get() = startTimeMs
    set(value) { startTimeMs = value }
/**
 * The cast is unchecked, so an element that is not a String fails only where it is read as one.
 */
@Suppress("UNCHECKED_CAST")
internal var ThrottleTierProto.packageNames_: ProtoList<String>
    get() = entries as ProtoList<String>
    set(value) { entries = value }

internal val RetryPolicyProto.throttleTier: Int get() = backoffSec

/** Adds the package names to the denylist message. */
internal fun MessageBuilder<*>.q(packageNames: List<String>) {
    // copyOnWrite runs only when the builder's instance is not mutable, before the names are
    // appended to its history list. A builder of any message other than ThrottleStateProto throws
    // ClassCastException at the cast.
    if (!instance.isMutable()) {
        copyOnWrite()
    }
    (instance as ThrottleStateProto).addAllHistory(packageNames)
}

/**
 * The second argument of apply is always null here.
 */
internal fun DynamicPowerBrainManager.applyPowerbrain(update: DeviceHealthLeversProto) {
    apply(update, null)
}

internal fun NetworkDenylistManager.applyUpdate(update: DeviceHealthLeversProto) = applyNetworkDenylist(update)

/**
 * Throws NullPointerException when getDumpPreferences returns null.
 */
internal fun AdaptivePlatformUtils.Companion.historyPrefs(context: Context) = getDumpPreferences(context)!!

internal fun Wrapper.setNetworkDenylist(denylist: ThrottleStateProto) = setHealthInfo(denylist)
internal fun Wrapper.setPowerbrain(powerbrain: MaintenanceWindowProto) = setStateInfo(powerbrain)
internal fun Wrapper.setAppStandbyBucket(bucket: ThrottleTierProto) = setChargeInfo(bucket)

/**
 * Same name as the AdaptiveThermalFlagsHolder extension below; the receiver type picks which one
 * runs and what it returns.
 */
internal fun DeviceHealthLevers.getThermalFlags(): DeviceHealthLeversConfig = config
internal fun DeviceHealthLeversConfig.isDynamicAppStandbyBucketEnabled() = isDynamicAppStandbyBucketLeverEnabled
internal fun DeviceHealthLeversConfig.tierOneDrainThreshold() = throttleTier1PowerDrainAppsThreshold
internal fun DeviceHealthLeversConfig.tierTwoDrainThreshold() = throttleTier2PowerDrainAppsThreshold
internal fun DeviceHealthLeversConfig.tierTwoPowerbrainEnabled() = isThrottleTier2DynamicPowerbrainEnabled
internal fun DeviceHealthLeversConfig.topAppsCacheDurationMs() = topBackgroundPowerDrainAppsCacheDurationMs
internal fun DeviceHealthLeversConfig.topAppsLookbackMs() = topBackgroundPowerDrainAppDataLookbackWindowMs
internal fun DeviceHealthLeversConfig.minAppUsageTimeMs() = topBackgroundPowerDrainAppMinBackgroundTimeMs
internal fun DeviceHealthLeversConfig.minTopAppsCount() = topBackgroundPowerDrainAppMinCount
internal fun DeviceHealthLeversConfig.appStandbyBucketType() = throttleTierAppStandbyBucket
internal fun DeviceHealthLeversConfig.appStandbyBucketDurationMs() = throttleTierAppStandbyBucketExpiredTimeMs

internal fun AdaptiveThermalFlagsHolder.getThermalFlags(): AdaptiveThermalFlagsSource = flags
internal fun AdaptiveThermalFlagsSource.denyAllDurationMs() = networkDenylistDenyAllDelayTimeMs

internal val TopPowerDrainAppsManager.packageSource: InstalledAppsCollector get() = usageSource
internal val TopPowerDrainAppsManager.eventLogger: Wrapper get() = powerBrain
internal fun TopPowerDrainAppsManager.cacheTopApps(prefs: android.content.SharedPreferences, apps: List<String>, time: Long) =
    cacheResults(prefs, apps, time)
internal fun InstalledAppsCollector.packages() = collectLauncherPackages()

/** An app's background power and time in one battery usage snapshot. */
internal class AppBatteryUsage(val packageName: String, val consumedPower: Double, val usageTimeMs: Long)

internal class BatteryUsageSnapshot(val appUsages: List<AppBatteryUsage>)

/** Reads the background battery usage per app from the snapshots stored since a time. */
internal object BatteryUsageReader {
    fun readUsage(context: Context, since: Long): List<BatteryUsageSnapshot> {
        // With no BatteryStatsManager service, the result is an empty list rather than an error.
        val manager = context.getSystemService(BatteryStatsManager::class.java) ?: return emptyList()
        // Process-state data is requested so that background keys can exist. The window runs from
        // since to the current wall-clock time.
        val query = BatteryUsageStatsQuery.Builder().includeProcessStateData()
            .aggregateSnapshots(since, System.currentTimeMillis()).build()
        // One BatteryUsageSnapshot per returned stats object, in the same order.
        return manager.getBatteryUsageStats(listOf(query)).map { stats ->
            BatteryUsageSnapshot(stats.uidBatteryConsumers.mapNotNull { consumer ->
                val packageName = consumer.packageWithHighestDrain ?: return@mapNotNull null
                // Consumers with no highest-drain package have already been dropped. For the rest,
                // a null background key falls back to the consumer's total power over all states,
                // while the time stays the background time.
                val key = consumer.getKey(BatteryConsumer.POWER_COMPONENT_ANY, BatteryConsumer.PROCESS_STATE_BACKGROUND)
                val power = if (key != null) consumer.getConsumedPower(key) else consumer.consumedPower
                AppBatteryUsage(packageName, power, consumer.getTimeInStateMs(UidBatteryConsumer.STATE_BACKGROUND))
            })
        }
    }
}
