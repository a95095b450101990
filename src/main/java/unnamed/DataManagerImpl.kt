/*
 * Keeps a device thermal and power snapshot in preferences, turns it into PixelStateProto records,
 * and serves per-package top activity rows from a database cache. updatePixelState merges a
 * bit-flagged update into the stored snapshot and refreshes the plug state from the battery
 * intent. It then compares snapshots read before and after the edits; a change is sent to
 * eventSink as an anomaly event and the logged time and temperature are saved. getTopActivity
 * returns a cached row while it is younger than the configured duration, otherwise it clears the
 * table and rebuilds it from app temperature counts.
 */
package unnamed

import android.content.Context
import android.os.BatteryManager
import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase
import unnamed.GoogleLogger

class DataManagerImpl(
    private val context: Context,
    private val clock: TimeSource,
    private val eventSink: ClientWrapper,
) {
    companion object {
        private val logger = GoogleLogger.forEnclosingClass()
    }

    /**
     * With isForLogging true this uses the temperature and time saved at the last logged change,
     * so updatePixelState compares against what was last reported rather than the last update.
     * Missing keys fall back to -1 for the plug state, 0 for temperature and times, and an empty
     * section.
     */
    private fun getPrefPixelState(isForLogging: Boolean): PixelStateProto {
        val prefs = RoomHelper.getPixelStatePrefs(context)
        val pluggedState = prefs.getInt("plugged_state", -1)

        val skinTemperatureCelsius =
            if (isForLogging) {
                prefs.getFloat("last_log_skin_temperature_celsius", 0f)
            } else {
                prefs.getFloat("skin_temperature_celsius", 0f)
            }
        val timestampMs =
            if (isForLogging) {
                prefs.getLong("last_log_time_ms", 0)
            } else {
                prefs.getLong("last_update_time_ms", 0)
            }

        return PixelStateProto.newBuilder()
            .setSection(prefs.getString("section", "") ?: "")
            .setLevelCode(getThermalLevelCode(skinTemperatureCelsius))
            .setIsPlugged(BatteryUtils.isPlugged(pluggedState))
            .setIsCharging(pluggedState == BatteryManager.BATTERY_PLUGGED_WIRELESS)
            .setIsScreenOn(prefs.getBoolean("is_screen_on", false))
            .setIsCriticalTopActivity(prefs.getBoolean("is_critical_top_activity", false))
            .setIsCriticalThermalApp(prefs.getBoolean("is_critical_thermal_app", false))
            .setSkinTemperatureCelsius(skinTemperatureCelsius)
            .setTimestampMs(timestampMs)
            .setThrottleHint(prefs.getInt("throttle_hint", 0))
            .build()
    }

    /**
     * A row is reused only while its age is below topActivityCacheDurationMs; with a 60000 ms
     * duration, a row stamped 59000 ms ago is returned and one stamped 60000 ms ago is not.
     */
    suspend fun getTopActivity(packageName: String): TopActivityData? {
        val currentTimeMs = clock.now().toEpochMilli()
        val db = TurboDatabase.getDatabase(context)
        val dao = db.deviceHealthLeversEventDao()
        val candidateData = dao.getByName(packageName)

        // There is a valid row for the package, return it.
        if (candidateData != null &&
            (currentTimeMs - candidateData.timestampMs <
                AdaptiveThermalFlagsHolder.instance.thermalFlags().topActivityCacheDurationMs())
        ) {
            return candidateData
        }

        // Given: table is empty OR row is invalid
        // When: evicts all the rows
        if (candidateData != null) {
            // A stale row drops every row, not just its own; when the package has no row, nothing
            // is evicted before the rebuild.
            dao.evictAll()
        }

        // Given: table is empty after evicting all rows
        // When: re-freshes the rows and gets a new top activity
        return generateTopActivityData(db, currentTimeMs, packageName, dao)
    }

    /**
     * sourceId is a bit mask of the fields oldStateProto carries: 1 section, 2 timestamp, 4
     * temperature, 8 plug state, 16 screen, 32 critical top activity, 64 critical thermal app, 256
     * throttle hint. For example sourceId 5 writes the label and the temperature and stamps the
     * update with the clock's current time.
     */
    fun updatePixelState(
        oldStateProto: SettingsProtoMessage,
        serialNumber: String,
    ) {
        // Read before any edit, so it holds the previous state with the last logged temperature
        // and time.
        val oldPixelState: PixelStateProto = getPrefPixelState(/* isForLogging= */ true)

        val context = context
        val editor = RoomHelper.getPixelStatePrefs(context).edit()
        oldStateProto.let {
            if ((it.sourceId and 1) != 0)
                editor.putString("section", it.label)
            if ((it.sourceId and 4) != 0)
                editor.putFloat("skin_temperature_celsius", it.temperatureCelsius)
            if ((it.sourceId and 8) != 0)
                editor.putInt("plugged_state", it.levelCode)
            if ((it.sourceId and 16) != 0)
                editor.putBoolean("is_screen_on", it.enabled)
            val lastUpdateTimeMs: Long =
                if ((it.sourceId and 2) != 0) it.timestampMs else clock.now().toEpochMilli()
            editor.putLong("last_update_time_ms", lastUpdateTimeMs)
            if ((it.sourceId and 32) != 0)
                editor.putBoolean("is_critical_top_activity", it.charging)
            if ((it.sourceId and 64) != 0)
                editor.putBoolean("is_critical_thermal_app", it.screenOn)
            if ((it.sourceId and 256) != 0)
                editor.putInt("throttle_hint", it.count)
        }
        editor.apply()

        // This write comes after the bit-8 value, so the battery intent's plug state is the one
        // stored; it is -1 when no intent is returned.
        val isPlugged =
            BatteryUtils.getBatteryChangedIntent(context)?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
        val prefs = RoomHelper.getPixelStatePrefs(context)
        val pixelStateEditor = prefs.edit()
        pixelStateEditor.putInt("plugged_state", isPlugged)
        pixelStateEditor.apply()

        logger.atInfo().log("updatePixelState()")
        val newPixelState: PixelStateProto = getPrefPixelState(/* isForLogging= */ false)
        // Temperature counts only when it moves the level code, so a rise that stays inside one
        // threshold band logs nothing.
        if (oldPixelState.section != newPixelState.section ||
            (oldPixelState.isPlugged != newPixelState.isPlugged) ||
            (oldPixelState.isCharging != newPixelState.isCharging) ||
            (oldPixelState.isScreenOn != newPixelState.isScreenOn) ||
            (oldPixelState.levelCode != newPixelState.levelCode) ||
            (oldPixelState.throttleHint != newPixelState.throttleHint)
        ) {
            // A zero old timestamp means nothing was logged yet, so the first detected change only
            // seeds the last-log keys without sending an event.
            if (oldPixelState.timestampMs != 0L) {
                logPixelStateChangeEvent(oldPixelState, newPixelState, serialNumber)
            }
            val lastLogEditor = RoomHelper.getPixelStatePrefs(context).edit()
            lastLogEditor.putLong("last_log_time_ms", newPixelState.timestampMs)
            lastLogEditor.putFloat(
                "last_log_skin_temperature_celsius",
                newPixelState.skinTemperatureCelsius,
            )
            lastLogEditor.apply()
        }
    }

    // Level numbers run from 6 (hottest) down to 0.
    private fun getThermalLevelCode(skinTemperatureCelsius: Float): Int {
        // Thresholds are tested from hottest down and the first one reached wins; for example, a
        // temperature at or above the emergency threshold but below the emergency immediate one
        // gives 2.
        val skinTemp: Double = skinTemperatureCelsius.toDouble()
        if (skinTemp >= AdaptiveThermalFlagsHolder.temperatureCritical()) {
            return 6
        }
        if (skinTemp >= AdaptiveThermalFlagsHolder.temperatureCameraOptimization()) {
            return 5
        }
        if (skinTemp >= AdaptiveThermalFlagsHolder.instance.thermalFlags().emergencyHandOffTemperature()) {
            return 4
        }
        if (skinTemp >= AdaptiveThermalFlagsHolder.instance.thermalFlags().emergencyImmediateTemperature()) {
            return 3
        }
        if (skinTemp >= AdaptiveThermalFlagsHolder.instance.thermalFlags().emergencyTemperature()) {
            return 2
        }
        if (skinTemp >= AdaptiveThermalFlagsHolder.instance.thermalFlags().warningTemperature()) {
            return 1
        }
        return 0
    }
    /**
     * The new state goes in first and the previous one in second; the event reaches eventSink only
     * while the thermalTierNormalDefinition flag is on.
     */
    private fun logPixelStateChangeEvent(prevPixelState: PixelStateProto, nextPixelState: PixelStateProto, serialNumber: String) {
        logger.atInfo().log("logPixelStateChangeEvent()")

        val wakeLockState = LinkedPairMessage
            .newBuilder().setFirst(nextPixelState).setSecond(prevPixelState)
            .setName(serialNumber).build()
        if (AdaptiveThermalFlagsHolder.thermalTierNormalDefinition()) {
            eventSink.delegate.log(
                AnomalyEventFactory
                    .buildEvent(PowerPrefs.newBuilder().setWakeLockState(wakeLockState))
            )
        }
    }


    // Returns the top activity data that matches the given package name.
    private suspend fun generateTopActivityData(
        db: TurboDatabase,
        timestamp: Long,
        packageName: String,
        dao: TopActivityDataDao,
    ): TopActivityData? {
        // Every generated row carries the same timestamp, the time getTopActivity started, so the
        // whole set ages together.
        try {
            // 1. Query the app temperature counts for the configured temperatures.
            val temperatureEmergency = AdaptiveThermalFlagsHolder.temperatureEmergency().toFloat()
            val criticalTemperature = AdaptiveThermalFlagsHolder.instance.thermalFlags().criticalTemperature().toFloat()
            val normalTemperature = AdaptiveThermalFlagsHolder.temperatureLight().toFloat()
            val list = db.appWakeLockDao().getAppTemperatureInRange(
                temperatureEmergency, criticalTemperature, normalTemperature,
            )

            // 2. Insert the top activity data into the database.
            val dataList = list.map {
                TopActivityData(
                    topActivityName = it.topActivityName,
                    packageName = it.packageName,
                    normalTemperatureCount = it.normalTemperatureCount,
                    highTemperatureCount = it.highTemperatureCount,
                    timestampMs = timestamp,
                )
            }

            // An empty result inserts nothing and returns null, so the next call queries again.
            if (dataList.isEmpty()) {
                return null
            }
            // The returned row is matched on topActivityName, not the packageName column, and is
            // null when no row matches even though rows were inserted.
            dao.insertAll(dataList)

            // 3. Find and return the new row for the package only.
            return dataList.find { it.topActivityName == packageName }
        } catch (e: Exception) {
            // A failed query or insert is logged, reported as an anomaly event, and answered with
            // null as if no data existed.
            logger.atSevere().withCause(e).log("Failed to generate top activity data")

            val powerPrefs = PowerPrefs.newBuilder().setNetworkState(PairMessage.newBuilder()
                .setWidth(1)
                .build()
            )
            eventSink.delegate.log(
                AnomalyEventFactory.buildEvent(powerPrefs)
            )

            return null
        }
    }
}
