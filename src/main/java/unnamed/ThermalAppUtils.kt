/*
 * Holds small helpers for thermal and Impulse code: naming source events, scheduling the Impulse
 * registration job, opening the thermal preferences, checking thermal-warning support and editing
 * an ImpulseConfig2 through a message builder. The builder helpers work on builder.instance, so
 * addAllItems copies it first when it is not mutable, before any entries are appended.
 */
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

/**
 * Maps codes 2 to 5 to their event names, and any other code, including 0 and 1, gives
 * UNRECOGNIZED. Example: 4 gives SOURCE_EVENT_CAMERA_STATE_CHANGED.
 */
fun sourceEventName(i: Int): String {
  return if (i == 2) {
    "SOURCE_EVENT_UNKNOWN"
  } else if (i == 3) {
    "SOURCE_EVENT_TEMPERATURE_CHANGED"
  } else if (i == 4) {
    "SOURCE_EVENT_CAMERA_STATE_CHANGED"
  } else if (i != 5) {
    "UNRECOGNIZED"
  } else {
    "SOURCE_EVENT_THERMAL_STATUS_CHANGED"
  }
}

fun scheduleImpulseJob(context: Context) {
  val jobScheduler = context.getSystemService(JobScheduler::class.java)!!
  // 700 is the job id of the Impulse registration job.
  val existingJob = jobScheduler.getPendingJob(700)
  // Checking for a pending job first leaves an existing schedule untouched, because scheduling
  // again with the same id would replace the pending job.
  if (existingJob != null) {
    ImpulseRegistrationJobService.logger.atFine()
      .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegistrationJobService\$Companion", "scheduleJob", 56, "ImpulseRegistrationJobService.kt")
      .log("Impulse registration job is already scheduled.")
  } else {
    val jobInfo = JobInfo.Builder(700, ComponentName(context, ImpulseRegistrationJobService::class.java))
      .setMinimumLatency(ImpulseFlagsHolder.INSTANCE.flags().registerDelayTimeMs)
      .build()
    val result = jobScheduler.schedule(jobInfo)
    ImpulseRegistrationJobService.logger.atFine()
      .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegistrationJobService\$Companion", "scheduleJob", 67, "ImpulseRegistrationJobService.kt")
      .log("Schedule Impulse registration job with result %d.", result)
  }
}

fun Context.getThermalPreferences(): SharedPreferences {
  // Mode 0 is MODE_PRIVATE, and going through applicationContext gives every caller the same
  // preferences file.
  return applicationContext.getSharedPreferences("aosp_thermal_warning_preference", 0)
}

fun supportsThermalWarning(): Boolean {
  // API 35 and above always qualify. Below that, the adaptive thermal flag decides.
  return Build.VERSION.SDK_INT >= 35 || AdaptiveThermalFlagsHolder.isAdaptiveThermalEnabled()
}

fun addAllItems(items: Iterable<*>, builder: MessageBuilder<*>) {
  if (!builder.instance.isMutable()) {
    builder.copyOnWrite()
  }
  val entry = builder.instance as ImpulseConfig2
  // The entries list is made mutable before addAll appends the items to it.
  entry.ensureEntriesMutable()
  GeneratedMessageLite.addAll(items, entry.entries as MutableList<Any?>)
}

fun freezeList(builder: MessageBuilder<*>) {
  Collections.unmodifiableList((builder.instance as ImpulseConfig2).entries)
}

/**
 * The cast assumes the builder builds an ImpulseConfig2, and any other message type throws
 * ClassCastException.
 */
fun buildConfig(builder: MessageBuilder<*>): ImpulseConfig2 = builder.build() as ImpulseConfig2
