package unnamed

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.google.android.apps.turbo.adaptiveplatform.impulse.ImpulseRegistrationJobService
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.withContext

// Unreached part of the R8-merged file ThermalAppUtils.kt: top-level functions that no code calls and
// that need missing library internals, moved here verbatim. This file stays out of the build.

fun registerThermalCallbacks(activity: Activity) {
  activity.registerActivityLifecycleCallbacks(ThermalLifecycleCallbacks())
}

fun createWithExtras(factory: ViewModelFactory, modelClass: KClass<out TvDirectoryViewModel>, extras: acd): TvDirectoryViewModel {
  return factory.create(modelClass.java, extras)
}

fun unsupportedCreate(): TvDirectoryViewModel {
  throw UnsupportedOperationException(
    "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the " + "method and provide a custom implementation. Note that using " + "`Factory.create(String)` is not supported and considered an error."
  )
}

fun createDefault(factory: ViewModelFactory): TvDirectoryViewModel {
  return factory.create()
}

/**
 * Builds the generated class name from the nested name. For example, com.x.Outer.Db becomes
 * com.x.Outer_Db_Impl. In the default package there is no prefix.
 */
fun getGeneratedImpl(support: Class<*>): Any {
  val fullPackage = support.`package`?.name.orEmpty()
  val canonicalName: String = support.canonicalName
  // The +1 skips the dot after the package name.
  val name = if (fullPackage.isNotEmpty()) canonicalName.substring(fullPackage.length + 1) else canonicalName
  val postfix = name.replace('.', '_') + "_Impl"
  try {
    val fullClassName = if (fullPackage.isEmpty()) postfix else "$fullPackage.$postfix"
    // Loads through support's own class loader so the generated class resolves next to it. Passing
    // true initializes the class.
    val aClass = Class.forName(fullClassName, true, support.classLoader) as Class<Any>
    return aClass.getDeclaredConstructor().newInstance()
  } catch (e: ClassNotFoundException) {
    throw RuntimeException("Cannot find implementation for ${support.canonicalName}. $postfix does not exist. Is Room annotation processor correctly configured?", e)
  } catch (e: IllegalAccessException) {
    throw RuntimeException("Cannot access the constructor ${support.canonicalName}", e)
  } catch (e: InstantiationException) {
    throw RuntimeException("Failed to create an instance of ${support.canonicalName}", e)
  }
}

/**
 * An open database joins a transaction found in the caller's coroutine context. Without one, it
 * uses its own transactionContext only when inheritTransaction is set.
 */
suspend fun AppDatabase_Impl.resolveTransactionContext(inheritTransaction: Boolean): CoroutineContext {
  val coroutineContext = coroutineContext
  val transactionContext = coroutineContext[TransactionElement]?.transactionContext
  return if (isOpen()) {
    if (transactionContext != null) {
      queryContext + transactionContext
    } else {
      if (inheritTransaction) {
        this.transactionContext
      } else {
        queryContext
      }
    }
  } else {
    // A closed database still keeps any caller transaction element.
    queryContext + (transactionContext ?: EmptyCoroutineContext)
  }
}

fun <R> AppDatabase_Impl.runInTransactionInternal(inheritTransaction: Boolean, isExclusive: Boolean, block: suspend () -> R): R {
  // This blocks the calling thread, so it must run off the main thread and outside a suspending
  // transaction.
  assertNotMainThread()
  assertNotSuspendingTransaction()
  // Runs the block on the thread's transaction interceptor when one is set, otherwise in an empty
  // context.
  val continuationInterceptor = transactionThreadContext.get() ?: EmptyCoroutineContext
  return AdaptivePlatformUtils.runBlocking {
    withContext(continuationInterceptor) {
      block()
    }
  }
}

suspend fun <R> AppDatabase_Impl.withTransactionInternal(block: suspend () -> R): R {
  if (isOpen()) {
    return ChangeCounter.runWithCounter(this) {
      block()
    }
  }

  if (isOpen() && isWriteAheadLoggingEnabled() && supportsConcurrentReads()) {
    return runInTransaction {
      block()
    }
  }

  val context = resolveTransactionContext(inheritTransaction = true)
  return withContext(context) {
    block()
  }
}

suspend fun <R> AppDatabase_Impl.performTransactionInternal(inheritTransaction: Boolean, isExclusive: Boolean, block: suspend () -> R): R {
  if (isOpen() && isWriteAheadLoggingEnabled() && supportsConcurrentReads()) {
    return runInTransaction {
      block()
    }
  }
  val context = resolveTransactionContext(isExclusive)
  return withContext(context) {
    block()
  }
}

fun buildEntry(builder: eyi<*, *>): ImpulseConfigEntry {
  return builder.j() as ImpulseConfigEntry
}

fun setSource(source: EventSource, builder: eyi<*, *>) {
  if (!builder.b.G()) {
    builder.m()
  }
  val entry = builder.b as ImpulseConfigEntry
  entry.source = source
  // Sets bit 4 next to the source field and keeps the other bits.
  entry.bitField0_ = entry.bitField0_ or 4
}

// Unreached members of the Kotlin half of BatterySaverUtils (BatterySaverUtils.kt, joined to the
// Java class as its base BatterySaverHelpers): no code calls them and they need missing Room and
// saver-policy classes; moved here verbatim.
class BatterySaverUtilsRest {
    // Intentionally does nothing.
    public fun onDatabaseEvent(database: akk) {}

    companion object {
        @JvmStatic
        public suspend fun <R> executeInTransaction(database: RoomDatabase, block: suspend () -> R): R {
            // When all three database checks hold, the block runs directly with no transaction
            // context.
            if (database.s() && database.v() && database.t()) {
                return block()
            }
            // The block also runs directly when the context carries no hgz.b element.
            if (coroutineContext[hgz.b] == null) {
                return block()
            }
            return withTransactionContext(database, block)
        }
        @JvmStatic
        public suspend fun <R> withTransactionContext(database: RoomDatabase, block: suspend () -> R): R {
            val transactionBlock: suspend CoroutineScope.() -> R = { block() }
            // Reuses a dispatcher already present in the context instead of submitting another
            // runnable to the database executor.
            val transactionDispatcher = coroutineContext[aie.b]?.a
            if (transactionDispatcher != null) {
                return withContext(transactionDispatcher, transactionBlock)
            }
            return startTransactionCoroutine(database, transactionBlock)
        }
        @JvmStatic
        public fun describePolicy(name: String, policy: SaverPolicy): String {
            val wifiScanning = "disable wi-fi scanning: " + policy.disableWifiScanning + ", "
            val btScanning = "disable bt scanning: " + policy.disableBtScanning + ", "
            val screenTimeout = "screen timeout: " + policy.screenTimeout
            return "\n\t" + name + ": " + wifiScanning + btScanning + screenTimeout
        }
        @JvmStatic
        public fun parsePolicy(encodedProtoStr: String): SaverPolicy {
            val protoStr = encodedProtoStr
            val result: SaverPolicy
            // An empty string returns the default instance without parsing.
            if (protoStr.length == 0) {
                result = SaverPolicy.DEFAULT_INSTANCE
            } else {
                result = ProtoParser.parseFromString(encodedProtoStr, SaverPolicy.DEFAULT_INSTANCE) as SaverPolicy
            }
            return result
        }
        @JvmStatic
        public fun encodePolicy(policy: SaverPolicy): String {
            val policyProto = policy
            val serializedProto = policyProto.toByteArray()
            // Flag 0 is Base64.DEFAULT, which wraps the output into lines.
            val policyStr = Base64.encodeToString(serializedProto, 0)
            return policyStr
        }
        private suspend fun <R> startTransactionCoroutine(database: RoomDatabase, transactionBlock: suspend CoroutineScope.() -> R): R =
            suspendCancellableCoroutine { continuation ->
                try {
                    val executor: Executor = database.d
                    executor.execute(TransactionRunnable(continuation, database, transactionBlock, 3))
                } catch (e: RejectedExecutionException) {
                    // A rejected runnable cancels the waiting coroutine with IllegalStateException
                    // rather than throwing from the suspend block.
                    continuation.cancel(IllegalStateException("Unable to acquire a thread to perform the database transaction.", e))
                }
            }
    }
}

// Members of PixelStateDataManager (the pixel-state data manager, beq#1) that only the
// critical-app processor's fetch steps reach, behind critical_app_enabled (off by default); they need
// the missing pixel-state and top-activity classes. Moved here verbatim.
class PixelStateDataManagerRest(val context: Context, private val clock: DateProvider, private val eventLogger: EventSink) {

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

// Members of CriticalAppPredictionProcessor (beq#0) behind its isTierValid, which only
// critical_app_enabled (off by default) opens; they need the missing critical-app request,
// response and plan classes. Moved here verbatim.
class CriticalAppPredictionProcessorRest(
    private val context: Context,
    private val dataManager: PixelStateDataManager,
    private val powerManager: PowerManager
) : ThermalTierSource {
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
