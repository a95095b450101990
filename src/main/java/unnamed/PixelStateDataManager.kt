package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.BatteryManager

import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase

/**
 * Keeps the last known pixel state in shared preferences, logs pixel state changes and
 * provides cached top activity data.
 */
class PixelStateDataManager(val context: Context, private val clock: DateProvider, private val eventLogger: EventSink) {

    private val sharedPreferences: Lazy<SharedPreferences> =
        lazy(TaskRunner(this, 5))

    companion object {

        private val logger: GoogleLogger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/adaptiveplatform/data/DataManagerImpl")
    }

    private fun getPreferences(): SharedPreferences {
        return sharedPreferences.value
    }

    private fun buildPixelState(previous: Boolean): PixelState {
        val isPlugged = getPreferences().getInt("plugged_state", -1)
        // With previous set, temperature and time come from the last logged values instead of the
        // latest ones.
        val skinTemperatureCelsius = if (previous) getPreferences().getFloat("last_log_skin_temperature_celsius", 0.0f) else getPreferences().getFloat("skin_temperature_celsius", 0.0f)
        val update = if (previous) getPreferences().getLong("last_log_time_ms", 0) else getPreferences().getLong("last_update_time_ms", 0)
        val builder = PixelState.DEFAULT_INSTANCE.m()
        val section = getPreferences().getString("section", "") ?: ""
        builder.l()
        val pixelState = builder.b as PixelState
        pixelState.bitField = 1 or pixelState.bitField
        pixelState.section = section
        val valueOf = skinTemperatureCelsius.toDouble()
        val lastTempLevel: Int = if (valueOf >= FeatureFlags.skinTemperatureLevel8Threshold()) {
            8
        } else if (valueOf >= FeatureFlags.skinTemperatureLevel7Threshold()) {
            7
        } else if (valueOf >= FeatureFlags.INSTANCE.flags().skinTemperatureLevel6Threshold()) {
            6
        } else if (valueOf >= FeatureFlags.INSTANCE.flags().skinTemperatureLevel5Threshold()) {
            5
        } else if (valueOf >= FeatureFlags.INSTANCE.flags().skinTemperatureLevel4Threshold()) {
            4
        } else if (valueOf >= FeatureFlags.INSTANCE.flags().skinTemperatureLevel3Threshold()) {
            3
        } else {
            2
        }
        builder.l()
        val pixelState2 = builder.b as PixelState
        // Levels run from 2 to 8 and are stored shifted down by two, so 0 to 6. For example, a
        // temperature below the level 3 threshold gives 2 and is stored as 0.
        pixelState2.tempLevel = lastTempLevel - 2
        pixelState2.bitField = 512 or pixelState2.bitField
        val isCharging = BatteryUtil.isCharging(isPlugged)
        builder.l()
        val pixelState3 = builder.b as PixelState
        pixelState3.bitField = pixelState3.bitField or 64
        pixelState3.isPlugged = isCharging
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
        var chargingSpeed = ChargingSpeeds.forNumber(getPreferences().getInt("charging_speed", 0))
        // A stored speed that yields 0 is reported as 2.
        if (chargingSpeed == 0) {
            chargingSpeed = 2
        }
        builder.l()
        val pixelState12 = builder.b as PixelState
        pixelState12.chargingSpeed = gve.am(chargingSpeed)
        pixelState12.bitField = 4096 or pixelState12.bitField
        return builder.i() as PixelState
    }

    suspend fun generateTopActivityData(roomDatabase: TurboDatabase, currentTime: Long, mostValuableOrNull: String?, pixelStateDao: AppWakeLockDao): TopActivityEntity? {
        return try {
            val dao = pixelStateDao
            val hours: Float = FeatureFlags.topActivityHours().toFloat()
            val lifetimeHours: Float = FeatureFlags.INSTANCE.flags().topActivityLifetimeHours().toFloat()
            val lifetimeMinutes: Float = FeatureFlags.topActivityLifetimeMinutes().toFloat()

            val list = DBUtil.runBlockingTransaction((roomDatabase.getTopActivityStatsDao() as RoomDaoImpl).db, true, false, StateQuery(hours, lifetimeHours, lifetimeMinutes)) as Iterable<*>
            val list2: MutableList<TopActivityEntity> = ArrayList()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val appWakeLockInfo = iterator.next() as TopActivityStats
                val str = appWakeLockInfo.packageName
                val lifetimeHours2 = appWakeLockInfo.activityName
                val lifetimeMinutes2 = appWakeLockInfo.duration
                val lifetime = appWakeLockInfo.count
                list2.add(TopActivityEntity(0, str, lifetimeHours2, lifetime, lifetimeMinutes2, currentTime))
            }
            val allMostUsed: List<TopActivityEntity> = list2
            // With no stats rows, nothing is inserted and null is returned.
            if (allMostUsed.isEmpty()) {
                return null
            }
            // Every row is stored with the same currentTime, which fetchTopActivityData later
            // checks for freshness.
            dao.insertAll(allMostUsed)
            val iterator2 = allMostUsed.iterator()
            while (iterator2.hasNext()) {
                val mostRecentActivityOrNull = iterator2.next()
                // The match is on activity name. A null argument only matches a row whose
                // activityName is also null.
                if (mostRecentActivityOrNull.activityName == mostValuableOrNull) {
                    return mostRecentActivityOrNull
                }
            }
            null
        } catch (e: Exception) {
            ((logger.atSevere() as LoggingApi).withCause(e).withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/data/DataManagerImpl", "generateTopActivityData", 104, "DataManagerImpl.kt") as LoggingApi).log("Failed to generate top activity data")
            val eventLogger = eventLogger
            val proto = AnomalyReportProto.DEFAULT_INSTANCE.m()
            val topActivityLog = TopActivityLog.DEFAULT_INSTANCE.m()
            topActivityLog.l()
            val log = topActivityLog.b as TopActivityLog
            log.status = 1
            log.bitField = log.bitField or 1
            val topActivityLog1 = topActivityLog.i() as TopActivityLog
            proto.l()
            val anomalyReportProto = proto.b as AnomalyReportProto
            anomalyReportProto.topActivityLog = topActivityLog1
            anomalyReportProto.bitField = anomalyReportProto.bitField or 268435456
            val build = MetricsEventBuilder.build(proto)
            (eventLogger.sink as AnomalyReportSink).log(build)
            return null
        }
    }

    suspend fun fetchTopActivityData(s: String?): TopActivityEntity? {
        val currentTime = clock.now().toEpochMilli()
        val roomDatabase = TurboDatabase.databaseBuilder.getInstance(context)
        val pixelStateDao: AppWakeLockDao = roomDatabase.getDeviceHealthLeversDao()
        val wakeData = DBUtil.runBlockingTransaction((pixelStateDao as AppWakeLockDaoImpl).db, true, false, RoomQuery(s, 11)) as TopActivityEntity?
        wakeData?.let {
            val minCachedTime: Long = currentTime - FeatureFlags.INSTANCE.flags().topActivityCacheDurationMs()
            // A cached row is returned only while its timestamp is newer than now minus the cache
            // duration.
            if (it.timestampMs > minCachedTime) {
                return wakeData
            }
            // With a stale row, this runs on the same database before the data is generated again.
            DBUtil.runBlockingTransaction(pixelStateDao.db, false, true, ValueProvider(13))
        }
        return generateTopActivityData(roomDatabase, currentTime, s, pixelStateDao)
    }

    fun updatePixelState2(pixelStateUpdate: PixelStateUpdate, str: String?) {
        // Snapshot taken before any edit: temperature and time come from the last_log_* keys, the
        // rest from values stored by earlier updates, so it serves as the state being compared
        // against.
        val buildPixelState = buildPixelState(true)
        val edit = getPreferences().edit()
        if ((pixelStateUpdate.bitField and 1) != 0) {
            edit.putString("section", pixelStateUpdate.section)
        }
        if ((pixelStateUpdate.bitField and 4) != 0) {
            edit.putFloat("skin_temperature_celsius", pixelStateUpdate.skinTemperatureCelsius)
        }
        if ((pixelStateUpdate.bitField and 8) != 0) {
            edit.putInt("plugged_state", pixelStateUpdate.pluggedState)
        }
        if ((pixelStateUpdate.bitField and 0x10) != 0) {
            edit.putBoolean("is_screen_on", pixelStateUpdate.isScreenOn)
        }
        // The update time is always written, taken from the update when bit 2 is set and from the
        // clock otherwise.
        edit.putLong("last_update_time_ms", if ((pixelStateUpdate.bitField and 2) != 0) pixelStateUpdate.lastUpdateTimeMs else clock.now().toEpochMilli())
        if ((pixelStateUpdate.bitField and 0x20) != 0) {
            edit.putBoolean("is_critical_top_activity", pixelStateUpdate.isCriticalTopActivity)
        }
        if ((pixelStateUpdate.bitField and 0x40) != 0) {
            edit.putBoolean("is_critical_thermal_app", pixelStateUpdate.isCriticalThermalApp)
        }
        if ((pixelStateUpdate.bitField and 0x100) != 0) {
            edit.putInt("throttle_hint", pixelStateUpdate.throttleHint)
        }
        if ((pixelStateUpdate.bitField and 0x200) != 0) {
            edit.putInt("battery_level", pixelStateUpdate.batteryLevel)
        }
        if ((pixelStateUpdate.bitField and 0x400) != 0) {
            edit.putInt("charging_speed", pixelStateUpdate.chargingSpeed)
        }
        // apply() updates the in-memory preferences at once, so the second buildPixelState call
        // below already sees these values without waiting for the disk write.
        edit.apply()
        // When the battery status intent is available, its plugged state, battery level and
        // charging speed are applied after the update's own values and so replace them.
        val batteryStatusIntent = BatteryUtil.getBatteryStatusIntent(context)
        if (batteryStatusIntent != null) {
            val editor = getPreferences().edit()
            editor.putInt("plugged_state", batteryStatusIntent.getIntExtra("plugged", -1))
            editor.putInt("battery_level", BatteryUtil.getBatteryLevel(batteryStatusIntent))
            val maxChargingCurrentMicroAmp = batteryStatusIntent.getIntExtra("max_charging_current", -1)
            // Charging power from current and voltage, assuming 5 V when no voltage is reported.
            val chargingSpeed: Int = if (maxChargingCurrentMicroAmp > 0) {
                val maxChargingVoltageMicroVolt = batteryStatusIntent.getIntExtra("max_charging_voltage", -1)
                // Microamps / 1000 times microvolts / 1000 gives microwatts. For example,
                // 3,000,000 µA with no voltage reported gives 3000 * 5000 = 15,000,000 µW (15 W),
                // which falls in speed 2.
                val computedChargingWatts = (maxChargingCurrentMicroAmp / 1000.0f * ((if (maxChargingVoltageMicroVolt <= 0) 5000000 else maxChargingVoltageMicroVolt) / 1000.0f)).toLong()
                if (computedChargingWatts > 0L) {
                    // Below 5 W is 1, above 20 W is 3, anything from 5 W to 20 W is 2. No reported
                    // current, or a product that rounds to zero, stores 0.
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
        // Only these fields decide whether a change is logged. Raw temperature, battery level,
        // charging speed and the critical flags can change without triggering a log.
        if (buildPixelState.section != buildPixelState2.section ||
            buildPixelState.isPlugged != buildPixelState2.isPlugged ||
            buildPixelState.isWirelessCharging != buildPixelState2.isWirelessCharging ||
            buildPixelState.isScreenOn != buildPixelState2.isScreenOn ||
            MetricsEventBuilder.tempLevelOf(buildPixelState.tempLevel).let { if (it == 0) 1 else it } != MetricsEventBuilder.tempLevelOf(buildPixelState2.tempLevel).let { if (it == 0) 1 else it } ||
            buildPixelState.throttleHint != buildPixelState2.throttleHint) {
            // last_log_time_ms stays 0 until the first change is recorded, so that first change is
            // stored below but not sent as an event.
            if (buildPixelState.lastUpdateTimeMs != 0L) {
                (logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/data/DataManagerImpl", "logPixelStateChangeEvent", 190, "DataManagerImpl.kt") as LoggingApi).log("logPixelStateChangeEvent()")
                val eventLogger = eventLogger
                val changeEvent = PixelStateChangeEvent.DEFAULT_INSTANCE.m()
                changeEvent.l()
                val pixelStateChangeEvent = changeEvent.b as PixelStateChangeEvent
                pixelStateChangeEvent.previousState = buildPixelState
                pixelStateChangeEvent.bitField = pixelStateChangeEvent.bitField or 2
                changeEvent.l()
                val PixelStateChangeEvent = changeEvent.b as PixelStateChangeEvent
                PixelStateChangeEvent.currentState = buildPixelState2
                PixelStateChangeEvent.bitField = 1 or PixelStateChangeEvent.bitField
                changeEvent.l()
                val PixelStateChangeEvent2 = changeEvent.b as PixelStateChangeEvent
                PixelStateChangeEvent2.bitField = 4 or PixelStateChangeEvent2.bitField
                PixelStateChangeEvent2.reason = str
                val changeEvent1 = changeEvent.i() as PixelStateChangeEvent
                if (FeatureFlags.isPixelStateChangeLoggingEnabled()) {
                    val a1 = eventLogger.sink
                    val proto1 = AnomalyReportProto.DEFAULT_INSTANCE.m()
                    proto1.l()
                    val cromiteReportProto = proto1.b as AnomalyReportProto
                    cromiteReportProto.pixelStateChangeEvent = changeEvent1
                    cromiteReportProto.bitField = cromiteReportProto.bitField or 134217728
                    a1 as AnomalyReportSink
                    val build2 = MetricsEventBuilder.build(proto1)
                    a1.log(build2)
                }
            }
            // The last_log_* values are written on every detected change, even when no event was
            // sent, so the next comparison starts from this state.
            val edit2 = getPreferences().edit()
            edit2.putLong("last_log_time_ms", buildPixelState2.lastUpdateTimeMs)
            edit2.putFloat("last_log_skin_temperature_celsius", buildPixelState2.skinTemperatureCelsius)
            edit2.apply()
        }
    }
}
