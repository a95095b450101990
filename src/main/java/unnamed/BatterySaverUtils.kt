package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.BatteryManager
import android.provider.Settings
import android.util.Base64
import com.google.android.apps.turbo.genaiservice.callback.ModelPrefetchJobService
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class BatterySaverUtils() {
    constructor(chars: CharArray) : this()

    constructor(value: Int) : this()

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
        public fun getNonNegativeDelta(event: AppUsageEvent): Int {
            // A level of -1 on either end yields 0. A rise in level is clamped to 0, so 80 to 65
            // gives 15 and 40 to 55 gives 0.
            if (event.startLevel != -1 && event.endLevel != -1) return Math.max(0, event.startLevel - event.endLevel)
            return 0
        }
        
        @JvmStatic
        public fun sumDeltas(events: List<AppUsageEvent>): Double {
            // Sums as Int and converts to Double once at the end.
            return events.fold(0) { current, event ->
                current + getNonNegativeDelta(event)
            }.toDouble()
        }
        
        @JvmStatic
        public fun formatDateTime(timestamp: Long, zoneId: ZoneId): String {
            val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            return Instant.ofEpochMilli(timestamp).atZone(zoneId).format(pattern)
        }
        
        @JvmStatic
        public fun getNonEmptyText(appDetail: AppUsageDetail): String {
            var currentText = appDetail.label
            if (currentText.length == 0) {
                currentText = appDetail.fallbackLabel
            }
            return currentText
        }
        
        @JvmStatic
        public fun percentage(part: Double, total: Double): Double {
            // Totals under 0.001, including zero and negatives, give 0 instead of dividing. For
            // example, 15 of 60 gives 25.0.
            if (total < 0.001) return 0.0
            return (part * 100.0) / total
        }
        
        @JvmStatic
        public fun isShortSession(event: AppUsageEvent): Boolean {
            val duration = event.endTimeMillis - event.startTimeMillis
            val twoHours = 2.toDuration(DurationUnit.HOURS)
            // Counts only sessions of positive length up to and including two hours (7,200,000
            // ms). Zero or negative durations are excluded.
            return duration <= twoHours.inWholeMilliseconds && event.endTimeMillis > event.startTimeMillis
        }
        
        @JvmStatic
        public fun getStartDate(event: AppUsageEvent, zoneId: ZoneId): LocalDate {
            return Instant.ofEpochMilli(event.startTimeMillis).atZone(zoneId).toLocalDate()
        }
        
        @JvmStatic
        public fun getDuration(event: AppUsageEvent): Long {
            // Not clamped, so the result is negative when the end precedes the start.
            return event.endTimeMillis - event.startTimeMillis
        }
        
        @JvmStatic
        public fun getSaverStatesPreferences(context: Context): SharedPreferences {
            val contextWrapper = context
            val result = contextWrapper.getSharedPreferences("saver_states_preferences", 0)
            return result
        }
        
        @JvmStatic
        public fun describePolicy(name: String, policy: SaverPolicy): String {
            val wifiScanning = "disable wi-fi scanning: " + policy.disableWifiScanning + ", "
            val btScanning = "disable bt scanning: " + policy.disableBtScanning + ", "
            val screenTimeout = "screen timeout: " + policy.screenTimeout
            return "\n\t" + name + ": " + wifiScanning + btScanning + screenTimeout
        }
        
        @JvmStatic
        public fun getSaverPolicyPreferences(context: Context): SharedPreferences {
            val contextWrapper = context
            val result = contextWrapper.getSharedPreferences("saver_policy_preferences", 0)
            return result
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
