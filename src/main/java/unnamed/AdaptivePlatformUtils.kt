/*
 * Gathers static helpers for an adaptive thermal platform: a Room TurboDatabase built on first use
 * and shared through TurboDatabase.instance, EdgeEffect calls that fall back when newer APIs
 * throw, timestamp formatting and a private dump preferences file. getInstance and getDatabase
 * call buildDatabase only while no instance exists and return the shared one afterwards.
 * recordSample maps a temperature to a tier, stores it only when the tier changes and then calls a
 * cutoff step; awaitAndRefresh and runWithDelay likewise write first and run their cutoff step
 * second.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.widget.EdgeEffect
import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AdaptivePlatformUtils() {
  // Accepts and ignores the argument; behaves like the no-argument constructor.
  constructor(marker: ByteArray?) : this()

  /** getDatabase under the name TurboDatabase.Companion's callers use. */
  fun getInstance(context: Context): TurboDatabase? = getDatabase(context)

  /**
   * Checks the shared instance before and again inside the lock on this object, so a caller that
   * waited on the same monitor returns the database an earlier caller built; this path never
   * requests destructive migration.
   */
  fun getDatabase(context: Context): TurboDatabase? {
    if (TurboDatabase.instance == null) {
      synchronized(
        this
      ) {
        if (TurboDatabase.instance == null) {
          TurboDatabase.instance = buildDatabase(context, false)
        }
        return TurboDatabase.instance
      }
    }
    return TurboDatabase.instance
  }

  companion object {
    @JvmStatic
    fun getEdgeDistance(effect: EdgeEffect?): Float {
      // Any Throwable, including one from a null effect or a platform without getDistance, yields
      // 0.
      return try {
        effect!!.getDistance()
      } catch (throwable: Throwable) {
        0.0f
      }
    }

    @JvmStatic
    fun pullEdge(effect: EdgeEffect?, deltaDistance: Float, displacement: Float): Float {
      // If onPullDistance throws, the older onPull is applied with the same arguments and 0 is
      // returned in place of the consumed distance.
      return try {
        effect!!.onPullDistance(deltaDistance, displacement)
      } catch (throwable: Throwable) {
        effect!!.onPull(deltaDistance, displacement)
        0.0f
      }
    }

    @JvmStatic
    fun createEdgeEffect(context: Context, attrs: AttributeSet?): EdgeEffect? {
      // Falls back to the context-only constructor whenever the constructor taking attributes
      // throws.
      return try {
        EdgeEffect(context, attrs)
      } catch (throwable: Throwable) {
        EdgeEffect(context)
      }
    }

    /**
     * Blocks the calling thread until function completes and returns its result.
     */
    @JvmStatic
    fun runBlocking(function: suspend () -> Any?): Any? {
      // Clear a pending interrupt so the blocking call is not cut short.
      Thread.interrupted()
      return kotlinx.coroutines.runBlocking { function() }
    }

    @JvmStatic
    fun getTriggerName(tableName: String?, operation: String?): String? {
      // Null arguments appear as the text null; table t with operation INSERT gives
      // room_table_modification_trigger_t_INSERT.
      return "room_table_modification_trigger_" + tableName + "_" + operation
    }

    @JvmStatic
    fun formatTimestamp(timestamp: Long): String? {
      // Zero means no timestamp; any other value is read as epoch milliseconds and shown in the
      // device default zone, to the millisecond.
      if (timestamp == 0L) {
        return "N/A"
      }
      val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
      return Instant.ofEpochMilli(timestamp)
        .atZone(TimeZone.getDefault().toZoneId())
        .toLocalDateTime()
        .format(formatter)
    }

    @JvmStatic
    fun getDumpPreferences(context: Context): SharedPreferences {
      // Mode 0 is Context.MODE_PRIVATE.
      return context.getApplicationContext()
        .getSharedPreferences("adaptive_platform_dump_preference", 0)
    }

    /** The dump preferences under the name ImpulseRegister uses. */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences? = getDumpPreferences(context)

    @JvmStatic
    fun buildDatabase(context: Context?, recreateDatabase: Boolean): TurboDatabase? {
      val builder = RoomHelper.buildDatabase(context, TurboDatabase::class.java, "turbo_db")
      // Only a true recreateDatabase enables destructive migration; main-thread queries are
      // allowed either way.
      if (recreateDatabase) {
        builder.fallbackToDestructiveMigration()
      }
      builder.allowMainThreadQueries()
      return builder.build() as TurboDatabase?
    }

    /**
     * Tier 1 is below the normal-tier definition and tier 4 is anything not matched by the two ranges.
     */
    @JvmStatic
    suspend fun recordSample(
      thermalTierHistoryDaoImpl: ThermalTierHistoryDao?,
      temperatureCelsius: Float,
      eventTimestamp: Long
    ) {
      var currentTier: Int
      // With normal 30, warm 40 and elevated 50, a reading of 25 gives tier 1, while 35 or 45 give
      // tier 2 or 3 when ThresholdRange.contains accepts them.
      if (temperatureCelsius < AdaptiveThermalFlagsHolder.getThermalTierNormalDefinition()) {
        currentTier = 1
      } else if (ThresholdRange(
          AdaptiveThermalFlagsHolder.getThermalTierNormalDefinition(),
          AdaptiveThermalFlagsHolder.getThermalTierWarmDefinition()
        )
          .contains(temperatureCelsius)
      ) {
        currentTier = 2
      } else if (ThresholdRange(
          AdaptiveThermalFlagsHolder.getThermalTierWarmDefinition(),
          AdaptiveThermalFlagsHolder.getThermalTierElevatedDefinition()
        )
          .contains(temperatureCelsius)
      ) {
        currentTier = 3
      } else {
        currentTier = 4
      }
      // With no history yet, the sample is always inserted.
      val lastSample: ThermalTierHistory? = thermalTierHistoryDaoImpl!!.getMostRecentRecord()
      // An unchanged tier is neither recorded nor followed by pruning.
      if (lastSample != null && lastSample.thermalTier == currentTier) {
        return
      }
      thermalTierHistoryDaoImpl.insertEntry(
        ThermalTierHistory(
          0,
          eventTimestamp,
          currentTier,
          temperatureCelsius
        )
      )
      // The cutoff is eventTimestamp minus the retention threshold, e.g. 10000 - 3000 = 7000.
      thermalTierHistoryDaoImpl.clearRecordsBefore(eventTimestamp - AdaptiveThermalFlagsHolder.getThermalDataRetentionThreshold())
    }

    @JvmStatic
    suspend fun awaitAndRefresh(
        temperatureDao: TransactionBlock2,
        temperatureCelsius: Float,
        timestampMs: Long
    ) {
        // The first transaction runs a block built from the DAO and this row, and it finishes
        // before the cutoff is computed.
        val temperatureEntity = Temperature(0, timestampMs, temperatureCelsius)
        withTransactionCoroutine(
            (temperatureDao as TemperatureDaoImpl).__db,
            false,
            true,
            WorkSpecQueryTask(temperatureDao, temperatureEntity, 12)
        )
        // For example, timestampMs 60000 with a sample time range of 20000 gives a cutoff of 40000
        // for the second transaction's block.
        val timeCutoffMs =
            timestampMs - AdaptiveThermalFlagsHolder.instance.getThermalFlags().getLinearRegressionTemperatureSampleTimeRangeMs()
        withTransactionCoroutine(
            (temperatureDao as TemperatureDaoImpl).__db,
            false,
            true,
            ClearAndQueryDataTask(timeCutoffMs, 5)
        )
    }

    @JvmStatic
    suspend fun runWithDelay(trackerDatabase: AdaptiveEventDao?, adaptiveEvent: AdaptiveEvent, delayMillis: Long) {
      // The event is inserted before clearRecordsBefore runs, and delayMillis is passed to it
      // unchanged as the cutoff.
      trackerDatabase!!.insertEntry(adaptiveEvent)
      trackerDatabase.clearRecordsBefore(delayMillis)
    }
  }
}

/** DBUtil.withTransactionCoroutine (a block of the connection, run in a transaction) as a suspend call. */
private suspend fun withTransactionCoroutine(database: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: Function1<*, *>): Any? =
  suspendCoroutineUninterceptedOrReturn { DBUtil.withTransactionCoroutine(database, isReadOnly, inTransaction, block, it) }
