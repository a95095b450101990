/*
 * Stores a device "pixel state" snapshot in shared preferences, turns it into a PixelState message
 * and keeps thermal top-activity rows in a database. updatePixelState2 builds the previous state,
 * writes the fields flagged in an update message plus fresh battery readings, then rebuilds the
 * current state. When tracked fields differ, it may log a change event holding both states, and it
 * then stores the new baseline time and temperature. getTopActivity returns a cached top-activity
 * row while it is recent, and otherwise calls findTopActivity to regenerate and store rows and
 * pick the one matching the requested name.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.BatteryManager

import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase
// The pixel state is the message that the change event (LinkedPairMessage) holds.
import unnamed.PixelStateProto as PixelState

/**
 * Keeps the last known pixel state in shared preferences, logs pixel state changes and
 * provides cached top activity data.
 */
class PixelStateDataManager(val context: Context, private val clock: TimeSource, private val eventLogger: ClientWrapper) {

    /**
     * Opened on first use rather than at construction; mode 0 is private mode, so only this app
     * reads these keys.
     */
    private val sharedPreferences: Lazy<SharedPreferences> =
        lazy { context.applicationContext.getSharedPreferences("pixel_state_preference", 0) }

    companion object {

        /**
         * Shared by all instances; every log call below injects its own log site and method name.
         */
        private val logger: GoogleLogger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/adaptiveplatform/data/DataManagerImpl")
    }

    private fun getPreferences(): SharedPreferences {
        return sharedPreferences.value
    }

    /**
     * With previous = true, time and temperature come from the last logged values, and with false
     * from the latest stored update; every other field always comes from its current key. Missing
     * keys fall back to -1 for plug state and battery level, 0 for times, temperature, throttle
     * hint and charging speed, and "" for section.
     */
    private fun buildPixelState(previous: Boolean): PixelState {
        val isPlugged = getPreferences().getInt("plugged_state", -1)
        val skinTemperatureCelsius = if (previous) getPreferences().getFloat("last_log_skin_temperature_celsius", 0.0f) else getPreferences().getFloat("skin_temperature_celsius", 0.0f)
        val update = if (previous) getPreferences().getLong("last_log_time_ms", 0) else getPreferences().getLong("last_update_time_ms", 0)
        val builder = PixelState.DEFAULT_INSTANCE.m()
        val section = getPreferences().getString("section", "") ?: ""
        builder.l()
        val pixelState = builder.b as PixelState
        pixelState.bitField = 1 or pixelState.bitField
        pixelState.section = section
        val valueOf = skinTemperatureCelsius.toDouble()
        // Thresholds are checked from highest to lowest, so the first match wins. For example, a
        // reading at or above the light limit but below the moderate limit gives 3, which is
        // stored as tempLevel 1; anything below the light limit gives 2, stored as 0, so tempLevel
        // ranges from 0 to 6.
        val lastTempLevel: Int = if (valueOf >= AdaptiveThermalFlagsHolder.getTemperatureShutdown()) {
            8
        } else if (valueOf >= AdaptiveThermalFlagsHolder.getTemperatureEmergency()) {
            7
        } else if (valueOf >= AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.temperatureCritical) {
            6
        } else if (valueOf >= AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.temperatureSevere) {
            5
        } else if (valueOf >= AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.temperatureModerate) {
            4
        } else if (valueOf >= AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.temperatureLight) {
            3
        } else {
            2
        }
        builder.l()
        val pixelState2 = builder.b as PixelState
        pixelState2.tempLevel = lastTempLevel - 2
        pixelState2.bitField = 512 or pixelState2.bitField
        val isCharging = BatteryUtils.isPluggedType(isPlugged)
        builder.l()
        val pixelState3 = builder.b as PixelState
        pixelState3.bitField = pixelState3.bitField or 64
        pixelState3.isPlugged = isCharging
        // A missing plug state of -1 never equals the wireless constant, so an unknown source
        // reads as not wireless charging.
        val wirelessCharging = isPlugged == BatteryManager.BATTERY_PLUGGED_WIRELESS
        builder.l()
        val pixelState4 = builder.b as PixelState
        pixelState4.bitField = pixelState4.bitField or 128
        pixelState4.isWirelessCharging = wirelessCharging
        val isCharging2 = getPreferences().getBoolean("is_screen_on", false)
        builder.l()
        val pixelState5 = builder.b as PixelState
        pixelState5.bitField = pixelState5.bitField or 256
        pixelState5.isScreenOn = isCharging2
        val isCharging3 = getPreferences().getBoolean("is_critical_top_activity", false)
        builder.l()
        val pixelState6 = builder.b as PixelState
        pixelState6.bitField = pixelState6.bitField or 32
        pixelState6.isCriticalTopActivity = isCharging3
        val isCharging4 = getPreferences().getBoolean("is_critical_thermal_app", false)
        builder.l()
        val pixelState7 = builder.b as PixelState
        pixelState7.bitField = pixelState7.bitField or 16
        pixelState7.isCriticalThermalApp = isCharging4
        builder.l()
        val pixelState8 = builder.b as PixelState
        pixelState8.bitField = 4 or pixelState8.bitField
        pixelState8.skinTemperatureCelsius = skinTemperatureCelsius
        builder.l()
        val pixelState9 = builder.b as PixelState
        pixelState9.bitField = 2 or pixelState9.bitField
        pixelState9.lastUpdateTimeMs = update
        val throttleHint = getPreferences().getInt("throttle_hint", 0)
        builder.l()
        val pixelState10 = builder.b as PixelState
        pixelState10.bitField = 1024 or pixelState10.bitField
        pixelState10.throttleHint = throttleHint
        val batteryLevel = getPreferences().getInt("battery_level", -1)
        builder.l()
        val pixelState11 = builder.b as PixelState
        pixelState11.bitField = pixelState11.bitField or 2048
        pixelState11.batteryLevel = batteryLevel
        var chargingSpeed = Utils.oneBasedOfFour(getPreferences().getInt("charging_speed", 0))
        // A result of 0 is replaced by 2 before subtracting one, so such a value is stored as
        // chargingSpeed 1 rather than -1.
        if (chargingSpeed == 0) {
            chargingSpeed = 2
        }
        builder.l()
        val pixelState12 = builder.b as PixelState
        pixelState12.chargingSpeed = chargingSpeed - 1
        pixelState12.bitField = 4096 or pixelState12.bitField
        return builder.i() as PixelState
    }

    /**
     * Builds one row per query tuple, each with id 0 and currentTime as its timestamp, and inserts
     * all of them before searching. It returns the first row whose topActivityName equals
     * mostValuableOrNull, or null when there are no rows or no match.
     */
    suspend fun findTopActivity(roomDatabase: TurboDatabase, currentTime: Long, mostValuableOrNull: String?, pixelStateDao: TopActivityDataDao): TopActivityData? {
        return try {
            val dao = pixelStateDao
            // The three flag values are passed to the query unchanged; only their conversion to
            // Float happens here.
            val hours: Float = AdaptiveThermalFlagsHolder.getThermalTierNormalDefinition().toFloat()
            val lifetimeHours: Float = AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.temperatureValidUpperBound.toFloat()
            val lifetimeMinutes: Float = AdaptiveThermalFlagsHolder.getCriticalAppTemperatureThrottleThreshold().toFloat()

            val list = DBUtil.runBlockingTransaction((roomDatabase.appWakeLockDao() as AppThermalDaoImpl).database, true, false, TopActivityThermalCountQuery(hours, lifetimeHours, lifetimeMinutes)) as Iterable<*>
            val list2: MutableList<TopActivityData> = ArrayList()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val appWakeLockInfo = iterator.next() as TopActivityTuple
                val str = appWakeLockInfo.topActivityName
                val lifetimeHours2 = appWakeLockInfo.packageName
                val lifetimeMinutes2 = appWakeLockInfo.highTemperatureCount
                val lifetime = appWakeLockInfo.normalTemperatureCount
                // Constructor order is name, package name, normal-temperature count, then
                // high-temperature count, which differs from the order the tuple fields are read
                // in.
                list2.add(TopActivityData(0, str, lifetimeHours2, lifetime, lifetimeMinutes2, currentTime))
            }
            val allMostUsed: List<TopActivityData> = list2
            // An empty result skips the insert, so the table keeps whatever rows it already had.
            if (allMostUsed.isEmpty()) {
                return null
            }
            dao.insertAll(allMostUsed)
            val iterator2 = allMostUsed.iterator()
            while (iterator2.hasNext()) {
                val mostRecentActivityOrNull = iterator2.next()
                if (mostRecentActivityOrNull.topActivityName == mostValuableOrNull) {
                    return mostRecentActivityOrNull
                }
            }
            // Rows were already stored even when none matches, so a later getTopActivity call can
            // find them in the cache.
            null
        } catch (e: Exception) {
            ((logger.atSevere() as LoggingApi).withCause(e).withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/data/DataManagerImpl", "generateTopActivityData", 104, "DataManagerImpl.kt") as LoggingApi).log("Failed to generate top activity data")
            // On any failure the error is logged, an anomaly event carrying a PairMessage with
            // width 1 is sent through the event logger, and null is returned instead of throwing.
            val eventLogger = eventLogger
            val proto = PowerPrefs.DEFAULT_INSTANCE.m()
            val topActivityLog = PairMessage.DEFAULT_INSTANCE.m()
            topActivityLog.l()
            val log = topActivityLog.b as PairMessage
            log.width = 1
            log.bitField = log.bitField or 1
            val topActivityLog1 = topActivityLog.i() as PairMessage
            proto.l()
            val anomalyReportProto = proto.b as PowerPrefs
            anomalyReportProto.topActivityLog = topActivityLog1
            anomalyReportProto.bitField0 = anomalyReportProto.bitField0 or 268435456
            val build = AnomalyEventFactory.build(proto)
            (eventLogger.delegate as EventLogger).log(build)
            return null
        }
    }

    /**
     * Takes one timestamp up front so the freshness check and any regenerated rows use the same
     * time.
     */
    suspend fun getTopActivity(s: String?): TopActivityData? {
        val currentTime = clock.now().toEpochMilli()
        val roomDatabase = TurboDatabase.getInstance(context)!!
        val pixelStateDao: TopActivityDataDao = roomDatabase.deviceHealthLeversEventDao()
        val wakeData = DBUtil.runBlockingTransaction((pixelStateDao as TopActivityDataDaoImpl).__db, true, false, SqlQueryTask(s, 11)) as TopActivityData?
        wakeData?.let {
            val minCachedTime: Long = currentTime - AdaptiveThermalFlagsHolder.INSTANCE.thermalFlags.criticalAppDataProcessingTimeRangeMs
            // A row exactly at the cutoff counts as stale. For example, with a range of 60000 ms
            // and now at 100000, a row stamped 40001 is returned and one stamped 40000 is not.
            if (it.timestampMs > minCachedTime) {
                return wakeData
            }
            // Runs only for a stale cached row, before regenerating; when no row was found it is
            // skipped.
            DBUtil.runBlockingTransaction(pixelStateDao.__db, false, true, DaoQueries(12))
        }
        // Reached when nothing was cached or the cached row was stale.
        return findTopActivity(roomDatabase, currentTime, s, pixelStateDao)
    }

    /**
     * Each bit of sourceId_ marks one field as present in the update; fields whose bit is clear
     * keep their stored values.
     */
    fun updatePixelState2(pixelStateUpdate: SettingsProtoMessage, str: String?) {
        // Must run before any edit so that it captures the state as it was before this update.
        val buildPixelState = buildPixelState(true)
        val edit = getPreferences().edit()
        if ((pixelStateUpdate.sourceId_ and 1) != 0) {
            edit.putString("section", pixelStateUpdate.label_)
        }
        if ((pixelStateUpdate.sourceId_ and 4) != 0) {
            edit.putFloat("skin_temperature_celsius", pixelStateUpdate.temperatureCelsius_)
        }
        if ((pixelStateUpdate.sourceId_ and 8) != 0) {
            edit.putInt("plugged_state", pixelStateUpdate.levelCode_)
        }
        if ((pixelStateUpdate.sourceId_ and 0x10) != 0) {
            edit.putBoolean("is_screen_on", pixelStateUpdate.enabled_)
        }
        // The time is always written: the message's own timestamp when bit 2 is set, otherwise the
        // clock's current time.
        edit.putLong("last_update_time_ms", if ((pixelStateUpdate.sourceId_ and 2) != 0) pixelStateUpdate.timestampMs_ else clock.now().toEpochMilli())
        if ((pixelStateUpdate.sourceId_ and 0x20) != 0) {
            edit.putBoolean("is_critical_top_activity", pixelStateUpdate.charging_)
        }
        if ((pixelStateUpdate.sourceId_ and 0x40) != 0) {
            edit.putBoolean("is_critical_thermal_app", pixelStateUpdate.screenOn_)
        }
        if ((pixelStateUpdate.sourceId_ and 0x100) != 0) {
            edit.putInt("throttle_hint", pixelStateUpdate.count_)
        }
        if ((pixelStateUpdate.sourceId_ and 0x200) != 0) {
            edit.putInt("battery_level", pixelStateUpdate.batteryLevel_)
        }
        if ((pixelStateUpdate.sourceId_ and 0x400) != 0) {
            edit.putInt("charging_speed", pixelStateUpdate.chargingSpeed_)
        }
        // apply writes to the in-memory preferences at once, so the buildPixelState(false) call
        // below already sees these values even before they reach disk.
        edit.apply()
        val batteryStatusIntent = BatteryUtils.getBatteryChangedIntent(context)
        if (batteryStatusIntent != null) {
            val editor = getPreferences().edit()
            // When the battery intent is available, these writes replace any plug state, battery
            // level and charging speed just taken from the update message.
            editor.putInt("plugged_state", batteryStatusIntent.getIntExtra("plugged", -1))
            editor.putInt("battery_level", BatteryUtils.getBatteryPercent(batteryStatusIntent))
            val maxChargingCurrentMicroAmp = batteryStatusIntent.getIntExtra("max_charging_current", -1)
            // Charging power from current and voltage, assuming 5 V when no voltage is reported.
            val chargingSpeed: Int = if (maxChargingCurrentMicroAmp > 0) {
                val maxChargingVoltageMicroVolt = batteryStatusIntent.getIntExtra("max_charging_voltage", -1)
                // Divides both readings by 1000 before multiplying them. For example, a current of
                // 3000000 with no voltage gives 3000 × 5000 = 15000000, which lies between the
                // limits below and yields speed 2.
                val computedChargingWatts = (maxChargingCurrentMicroAmp / 1000.0f * ((if (maxChargingVoltageMicroVolt <= 0) 5000000 else maxChargingVoltageMicroVolt) / 1000.0f)).toLong()
                // Truncation to Long can yield 0 for very small readings, and that case maps to 0
                // as well.
                if (computedChargingWatts > 0L) {
                    if (computedChargingWatts < 5000000L) 1 else if (computedChargingWatts > 20000000L) 3 else 2
                } else {
                    0
                }
            } else {
                0
            }
            editor.putInt("charging_speed", chargingSpeed)
            editor.apply()
        }
        (logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/data/DataManagerImpl", "updatePixelState", 117, "DataManagerImpl.kt") as LoggingApi).log("updatePixelState()")
        val buildPixelState2 = buildPixelState(false)
        // Only section, plug state, wireless charging, screen state, temperature level and
        // throttle hint count as a change; battery level, charging speed, the critical flags and
        // raw temperature alone never trigger logging. For temperature, a mapped value of 0 is
        // treated as 1 on both sides.
        if (buildPixelState.section != buildPixelState2.section ||
            buildPixelState.isPlugged != buildPixelState2.isPlugged ||
            buildPixelState.isWirelessCharging != buildPixelState2.isWirelessCharging ||
            buildPixelState.isScreenOn != buildPixelState2.isScreenOn ||
            Utils.oneBasedOfSeven(buildPixelState.tempLevel).let { if (it == 0) 1 else it } != Utils.oneBasedOfSeven(buildPixelState2.tempLevel).let { if (it == 0) 1 else it } ||
            buildPixelState.throttleHint != buildPixelState2.throttleHint) {
            // The previous time is read from last_log_time_ms, which stays 0 until a first change
            // has been recorded, so the first detected change only sets the baseline and is not
            // logged.
            if (buildPixelState.lastUpdateTimeMs != 0L) {
                (logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/data/DataManagerImpl", "logPixelStateChangeEvent", 190, "DataManagerImpl.kt") as LoggingApi).log("logPixelStateChangeEvent()")
                val eventLogger = eventLogger
                val changeEvent = LinkedPairMessage.DEFAULT_INSTANCE.m()
                changeEvent.l()
                val pixelStateChangeEvent = changeEvent.b as LinkedPairMessage
                // The event holds the previous state as second and the new state as first,
                // together with the caller's name string.
                pixelStateChangeEvent.second = buildPixelState
                pixelStateChangeEvent.bitField = pixelStateChangeEvent.bitField or 2
                changeEvent.l()
                val PixelStateChangeEvent = changeEvent.b as LinkedPairMessage
                PixelStateChangeEvent.first = buildPixelState2
                PixelStateChangeEvent.bitField = 1 or PixelStateChangeEvent.bitField
                changeEvent.l()
                val PixelStateChangeEvent2 = changeEvent.b as LinkedPairMessage
                PixelStateChangeEvent2.bitField = 4 or PixelStateChangeEvent2.bitField
                PixelStateChangeEvent2.name = str
                val changeEvent1 = changeEvent.i() as LinkedPairMessage
                // The event is still built when logging is disabled; only sending it is skipped.
                if (AdaptiveThermalFlagsHolder.isAdaptiveThermalLoggingEnabled()) {
                    val a1 = eventLogger.delegate
                    val proto1 = PowerPrefs.DEFAULT_INSTANCE.m()
                    proto1.l()
                    val cromiteReportProto = proto1.b as PowerPrefs
                    cromiteReportProto.pixelStateChangeEvent = changeEvent1
                    cromiteReportProto.bitField0 = cromiteReportProto.bitField0 or 134217728
                    a1 as EventLogger
                    val build2 = AnomalyEventFactory.build(proto1)
                    a1.log(build2)
                }
            }
            // Runs for every detected change, logged or not, so the next comparison starts from
            // this update's time and temperature.
            val edit2 = getPreferences().edit()
            edit2.putLong("last_log_time_ms", buildPixelState2.lastUpdateTimeMs)
            edit2.putFloat("last_log_skin_temperature_celsius", buildPixelState2.skinTemperatureCelsius)
            edit2.apply()
        }
    }
}
