/*
 * Holds helpers built around a database implementation, view-model factories, a protobuf message
 * builder and battery saver policies. Database work either runs on the caller's thread or
 * coroutine, or has its coroutine context chosen by resolveTransactionContext from whether the
 * database is open and whether a transaction element already sits in the current context. The
 * saver-policy helpers turn a policy into a log line, parse it from a string, or serialize it to
 * Base64 text. getGeneratedImpl finds a generated implementation class by naming convention and
 * instantiates it by reflection.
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

// Unreached part of the R8-merged file ThermalAppUtils.kt: top-level functions that no code calls and
// that need missing library internals, moved here verbatim. This file stays out of the build.

fun registerThermalCallbacks(activity: Activity) {
  // Each call registers a fresh ThermalLifecycleCallbacks, so two calls on one activity register
  // two.
  activity.registerActivityLifecycleCallbacks(ThermalLifecycleCallbacks())
}

fun createWithExtras(factory: ViewModelFactory, modelClass: KClass<out TvDirectoryViewModel>, extras: acd): TvDirectoryViewModel {
  return factory.create(modelClass.java, extras)
}

/**
 * Throws on every call; it never returns a view model.
 */
fun unsupportedCreate(): TvDirectoryViewModel {
  throw UnsupportedOperationException(
    "`Factory.create(String, CreationExtras)` is not implemented. You may need to override the " + "method and provide a custom implementation. Note that using " + "`Factory.create(String)` is not supported and considered an error."
  )
}

fun createDefault(factory: ViewModelFactory): TvDirectoryViewModel {
  return factory.create()
}

/**
 * Example: with class com.x.Outer.Db, name is Outer.Db, postfix Outer_Db_Impl and the class loaded
 * is com.x.Outer_Db_Impl; with no package, the bare postfix is loaded.
 */
fun getGeneratedImpl(support: Class<*>): Any {
  val fullPackage = support.`package`?.name.orEmpty()
  val canonicalName: String = support.canonicalName
  val name = if (fullPackage.isNotEmpty()) canonicalName.substring(fullPackage.length + 1) else canonicalName
  val postfix = name.replace('.', '_') + "_Impl"
  try {
    val fullClassName = if (fullPackage.isEmpty()) postfix else "$fullPackage.$postfix"
    // Passing true runs the class's static initializers on load, and the support class's own
    // loader finds it.
    val aClass = Class.forName(fullClassName, true, support.classLoader) as Class<Any>
    // Needs a no-argument constructor; reflective failures other than the three caught below
    // propagate unchanged.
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
 * An enclosing transaction's context takes precedence. When the database is closed, any such
 * context is simply added to queryContext.
 */
suspend fun AppDatabase_Impl.resolveTransactionContext(inheritTransaction: Boolean): CoroutineContext {
  val coroutineContext = coroutineContext
  val transactionContext = coroutineContext[TransactionElement]?.transactionContext
  // Elements on the right side of each plus replace same-keyed ones from queryContext.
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
    queryContext + (transactionContext ?: EmptyCoroutineContext)
  }
}

fun <R> AppDatabase_Impl.runInTransactionInternal(inheritTransaction: Boolean, isExclusive: Boolean, block: suspend () -> R): R {
  assertNotMainThread()
  assertNotSuspendingTransaction()
  // Takes the interceptor stored in the thread-local for the current thread; with none, the block
  // runs under runBlocking's default context.
  val continuationInterceptor = transactionThreadContext.get() ?: EmptyCoroutineContext
  return AdaptivePlatformUtils.runBlocking {
    withContext(continuationInterceptor) {
      block()
    }
  }
}

/**
 * While the database is open, the block always runs through ChangeCounter.runWithCounter and
 * returns here.
 */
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

  // Reached when the database is closed. With inheritTransaction set to true, an enclosing
  // transaction's context is still added to queryContext.
  val context = resolveTransactionContext(inheritTransaction = true)
  return withContext(context) {
    block()
  }
}

suspend fun <R> AppDatabase_Impl.performTransactionInternal(inheritTransaction: Boolean, isExclusive: Boolean, block: suspend () -> R): R {
  // On an open database with write-ahead logging and concurrent reads, the block runs straight
  // through runInTransaction, with no context switch.
  if (isOpen() && isWriteAheadLoggingEnabled() && supportsConcurrentReads()) {
    return runInTransaction {
      block()
    }
  }
  val context = resolveTransactionContext(inheritTransaction)
  return withContext(context) {
    block()
  }
}

fun buildEntry(builder: MessageBuilder<*>): ImpulseConfigEntry {
  // Throws ClassCastException if the built message is not an ImpulseConfigEntry.
  return builder.j() as ImpulseConfigEntry
}

fun setSource(source: EventSource, builder: MessageBuilder<*>) {
  if (!builder.b.G()) {
    builder.m()
  }
  val entry = builder.b as ImpulseConfigEntry
  entry.source = source
  // Sets the 4 bit and keeps the others; e.g. a value of 3 (binary 011) becomes 7 (binary 111).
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
            // When all three checks hold, the block runs in the caller's own context.
            if (database.s() && database.v() && database.t()) {
                return block()
            }
            if (coroutineContext[hgz.b] == null) {
                return block()
            }
            // Reached only when the current context holds an element under hgz.b.
            return withTransactionContext(database, block)
        }
        @JvmStatic
        public suspend fun <R> withTransactionContext(database: RoomDatabase, block: suspend () -> R): R {
            val transactionBlock: suspend CoroutineScope.() -> R = { block() }
            val transactionDispatcher = coroutineContext[aie.b]?.a
            if (transactionDispatcher != null) {
                return withContext(transactionDispatcher, transactionBlock)
            }
            // Without a dispatcher in the current context, a new coroutine is started on the
            // database's executor.
            return startTransactionCoroutine(database, transactionBlock)
        }
        @JvmStatic
        public fun describePolicy(name: String, policy: SaverPolicy): String {
            val wifiScanning = "disable wi-fi scanning: " + policy.disableWifiScanning + ", "
            val btScanning = "disable bt scanning: " + policy.disableBtScanning + ", "
            val screenTimeout = "screen timeout: " + policy.screenTimeout
            // Example: name "x" with false, true and 30000 gives "\n\tx: disable wi-fi scanning:
            // false, disable bt scanning: true, screen timeout: 30000".
            return "\n\t" + name + ": " + wifiScanning + btScanning + screenTimeout
        }
        @JvmStatic
        public fun parsePolicy(encodedProtoStr: String): SaverPolicy {
            val protoStr = encodedProtoStr
            val result: SaverPolicy
            // An empty string yields the default instance without calling the parser.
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
            val policyStr = Base64.encodeToString(serializedProto, 0)
            return policyStr
        }
        /**
         * The caller stays suspended until TransactionRunnable resumes the continuation.
         */
        private suspend fun <R> startTransactionCoroutine(database: RoomDatabase, transactionBlock: suspend CoroutineScope.() -> R): R =
            suspendCancellableCoroutine { continuation ->
                try {
                    val executor: Executor = database.d
                    executor.execute(TransactionRunnable(continuation, database, transactionBlock, 3))
                } catch (e: RejectedExecutionException) {
                    // If the executor refuses the task, the suspended caller is cancelled with an
                    // IllegalStateException that wraps the rejection.
                    continuation.cancel(IllegalStateException("Unable to acquire a thread to perform the database transaction.", e))
                }
            }
    }
}
