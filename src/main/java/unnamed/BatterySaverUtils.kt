/*
 * Battery-usage helpers with no shared state. They turn usage events into non-negative
 * battery-level drops and totals, find shares as percentages, check and measure session lengths,
 * and turn epoch-millisecond timestamps into dates or text in a given zone. They also open the two
 * SharedPreferences files that hold saver states and saver policy.
 */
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

open class BatterySaverHelpers() {
    constructor(chars: CharArray) : this()

    constructor(value: Int) : this()


    companion object {


        @JvmStatic
        public fun getNonNegativeDelta(event: AppUsageEvent): Int {
            // A level of -1 on either end counts as unknown and gives 0. A rise such as 40→55 is
            // clamped to 0, while 80→72 gives 8.
            if (event.startLevel != -1 && event.endLevel != -1) return Math.max(0, event.startLevel - event.endLevel)
            return 0
        }
        
        @JvmStatic
        public fun sumConsumption(events: List<AppUsageEvent>): Double {
            // Deltas are added as Int and converted only at the end, so drops of 8, 0 and 3 give
            // 11.0.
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
            // An empty label falls back to fallbackLabel, which is returned even if it is empty
            // too.
            if (currentText.length == 0) {
                currentText = appDetail.fallbackLabel
            }
            return currentText
        }
        
        @JvmStatic
        public fun percentage(part: Double, total: Double): Double {
            // Any total below 0.001, including zero or negative values, returns 0.0 rather than
            // dividing. For example, part 3 with total 12 gives 25.0.
            if (total < 0.001) return 0.0
            return (part * 100.0) / total
        }
        
        @JvmStatic
        public fun isShortSession(event: AppUsageEvent): Boolean {
            val duration = event.endTimeMillis - event.startTimeMillis
            val twoHours = 2.toDuration(DurationUnit.HOURS)
            // This is true only for a strictly positive duration up to 7,200,000 ms inclusive, so
            // equal or reversed timestamps are false.
            return duration <= twoHours.inWholeMilliseconds && event.endTimeMillis > event.startTimeMillis
        }
        
        @JvmStatic
        public fun getStartDate(event: AppUsageEvent, zoneId: ZoneId): LocalDate {
            return Instant.ofEpochMilli(event.startTimeMillis).atZone(zoneId).toLocalDate()
        }
        
        @JvmStatic
        public fun getDuration(event: AppUsageEvent): Long {
            // The result is negative when the end time is before the start time.
            return event.endTimeMillis - event.startTimeMillis
        }
        
        @JvmStatic
        public fun getSaverStatesPreferences(context: Context): SharedPreferences {
            val contextWrapper = context
            // Mode 0 is Context.MODE_PRIVATE.
            val result = contextWrapper.getSharedPreferences("saver_states_preferences", 0)
            return result
        }
        
        
        @JvmStatic
        public fun getSaverPolicyPreferences(context: Context): SharedPreferences {
            val contextWrapper = context
            val result = contextWrapper.getSharedPreferences("saver_policy_preferences", 0)
            return result
        }
        
        

    }
}
