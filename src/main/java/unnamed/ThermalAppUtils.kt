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

/**
 * Codes outside 2..5, including 0 and 1, map to UNRECOGNIZED.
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

fun addAllItems(items: Iterable<*>, builder: eyi<*, *>) {
  if (!builder.b.G()) {
    builder.m()
  }
  val entry = builder.b as ImpulseConfigEntry
  // The impulses list is made mutable before the items are appended.
  entry.ensureImpulsesIsMutable()
  eww.d(items, entry.impulses_)
}

fun freezeList(builder: eyi<*, *>) {
  Collections.unmodifiableList((builder.b as ImpulseConfigEntry).impulses_)
}

fun scheduleImpulseJob(context: Context) {
  val jobScheduler = context.getSystemService(JobScheduler::class.java)
  // 700 is the job id of the Impulse registration job.
  val existingJob = jobScheduler.getPendingJob(700)
  // A pending job with id 700 is left untouched. Scheduling the same id again would replace it and
  // restart its delay.
  if (existingJob != null) {
    ImpulseRegistrationJobService.logger.atFine()
      .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegistrationJobService\$Companion", "scheduleJob", 56, "ImpulseRegistrationJobService.kt")
      .log("Impulse registration job is already scheduled.")
  } else {
    val jobInfo = JobInfo.Builder(700, ComponentName(context, ImpulseRegistrationJobService::class.java))
      .setMinimumLatency(Impulse.INSTANCE.thermalFlags.registerDelayMs)
      .build()
    // The result is RESULT_SUCCESS or RESULT_FAILURE. It is only logged.
    val result = jobScheduler.schedule(jobInfo)
    ImpulseRegistrationJobService.logger.atFine()
      .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseRegistrationJobService\$Companion", "scheduleJob", 67, "ImpulseRegistrationJobService.kt")
      .log("Schedule Impulse registration job with result %d.", result)
  }
}

fun Context.getThermalPreferences(): SharedPreferences {
  // Mode 0 is MODE_PRIVATE. The application context gives every caller the same file.
  return applicationContext.getSharedPreferences("aosp_thermal_warning_preference", 0)
}

fun supportsThermalWarning(): Boolean {
  // API 35 and above always qualify. Below that, the answer depends on
  // getThermalTierColdDefinition.
  return Build.VERSION.SDK_INT >= 35 || getThermalTierColdDefinition()
}
