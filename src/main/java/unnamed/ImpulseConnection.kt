/*
 * Manages one bound Android service connection and hands its stub to any number of suspending
 * callers. The state moves from EMPTY to CONNECTING when the first caller binds, and to CONNECTED
 * when onServiceConnected stores the stub. It goes back to EMPTY on timeout or on a broken or null
 * binding. Each caller that arrives while connecting installs a fresh rendezvous channel and
 * forwards the stub it receives to the previous caller's channel, so one send from
 * onServiceConnected reaches the whole chain. Subclasses supply toStub to turn the binder into
 * that stub.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.SystemClock
import android.util.Log
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

abstract class ImpulseConnection(
    private val version: Int,
    private val context: Context,
    private val scope: CoroutineScope,
    private val packageResolver: AccessManager,
    private val clock: Clock,
    private val usageTracker: UsageTracker,
) : ServiceConnection {
    private var connectionState: ConnectionState = ConnectionState.EMPTY

    private var ipcStub: Any? = null
    /**
     * Holds the newest waiter's channel; onServiceConnected sends to whichever channel is here
     * when it runs.
     */
    private var binderFlow: Channel<Any?> = Channel()
    private val mutex = Mutex()

    private val bindActionSuffix = "PixelImpulseServer.BIND"

    /**
     * Wall-clock and elapsed-realtime start of the last bind, reported to usageTracker when a
     * binding breaks.
     */
    private var connectStartMillis = 0L
    private var connectStartElapsed = 0L


    /**
     * Example: caller A finds EMPTY, binds, and waits on channel c0. Caller B then finds
     * CONNECTING, installs c1 and waits on it with c0 as flowToAwait. onServiceConnected sends to
     * c1, B receives and sends to c0, and A receives.
     */
    suspend fun waitForBinder(): Any? {
        val packageName = packageResolver.getPackageName(context, version)

        lateinit var currentState: ConnectionState
        lateinit var currentFlow: Channel<Any?>
        var flowToAwait: Channel<Any?>? = null

        mutex.withLock {
            currentFlow = binderFlow
            currentState = connectionState

            when (currentState) {
                ConnectionState.EMPTY -> {
                    currentFlow = binderFlow
                    connectionState = ConnectionState.CONNECTING
                    // With no package name nothing is bound, yet the state stays CONNECTING, so
                    // callers wait out the timeout, which resets it.
                    if (packageName != null) {
                        connectStartMillis = clock.millis()
                        connectStartElapsed = SystemClock.elapsedRealtime()
                        val intent = Intent().apply {
                            action = "$packageName.$bindActionSuffix"
                            setPackage(packageName)
                        }
                        context.bindService(intent, this@ImpulseConnection, Context.BIND_AUTO_CREATE)
                    }
                }
                ConnectionState.CONNECTING -> {
                    flowToAwait = binderFlow
                    val nextFlow = Channel<Any?>()
                    currentFlow = nextFlow
                    binderFlow = nextFlow
                }
                ConnectionState.CONNECTED -> {
                    Log.e("ImpulseConnection", "This branch is unreachable. To safeguard, return the ipcStub.")
                    return ipcStub
                        ?: throw IllegalStateException(
                            "ipcStub is null when state is connected"
                        )
                }
            }
        }

        // A null stub from toStub looks the same as a timeout here, so it also unbinds and resets.
        val result = withTimeoutOrNull(BINDER_CONNECTION_TIMEOUT) {
            // Hands the stub on to the caller that started waiting before this one.
            currentFlow.receive().also { flowToAwait?.send(it) }
        }

        if (result == null) {
            Log.w("ImpulseConnection", "Connection to $packageName timeout.")
            runBlocking {
                mutex.withLock {
                    unbind()
                    resetState()
                }
            }
            return null
        }
        return result
    }


    /**
     * Returns the impulse stub, binding to the service and waiting for it when none is held yet.
     */
    suspend fun getOrBindBinder(): Any? {
        // Reuse the stub if it already exists.
        val binderRef = mutex.withLock {
            ipcStub
        }

        // Otherwise, wait for the connection to be established
        val binder = binderRef ?: waitForBinder()
        if (binder != null) {
            lastDisconnectMillis = clock.millis()
            // The check runs after this returns, so the caller keeps the stub even if the field is
            // cleared.
            scope.launch {
                mutex.withLock {
                    // A binding cleared in the meantime leaves no stub behind.
                    if (connectionState == ConnectionState.EMPTY) {
                        ipcStub = null
                    }
                }
            }
            return binder
        }
        return null
    }

    private var lastDisconnectMillis: Long = 0L
    /**
     * Resets state so the next waitForBinder binds afresh, and swallows any exception after
     * logging it. It takes the mutex with runBlocking, so it must not be called while the mutex is
     * already held.
     */
    fun clearBrokenBinding() {
        try {
            usageTracker.reportBrokenBinding(connectStartMillis, connectStartElapsed)
            unbind()
            runBlocking {
                mutex.withLock {
                    resetState()
                }
            }
        } catch (e: Exception) {
            Log.e("ImpulseConnection", "Exception occurred in clearBrokenBinding: $e")
        }
    }

    fun unbind() {
        try {
            context.unbindService(this)
        } catch (e: IllegalArgumentException) {
            // This can happen if the service is already unbound
            Log.w("ImpulseConnection", "Failed to unbind service: $e")
        } catch (e: Exception) {
            Log.e("ImpulseConnection", "Other Exception occurred in unbindService: $e")
        }
    }

    private companion object {
        /**
         * Milliseconds, the unit withTimeoutOrNull takes for a Long.
         */
        const val BINDER_CONNECTION_TIMEOUT: Long = 3_000
    }


    abstract fun toStub(binder: IBinder?): Any?

    override fun onBindingDied(name: ComponentName?) {
        Log.d("ImpulseConnection", "Binding died for component: $name")
        clearBrokenBinding()
    }

    override fun onNullBinding(name: ComponentName?) {
        Log.d("ImpulseConnection", "Null binding for component: $name")
        clearBrokenBinding()
    }

    /**
     * The stub is stored and the state marked CONNECTED even with no waiter, so later
     * getOrBindBinder calls reuse it; only a pending CONNECTING state triggers a send.
     */
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        Log.d("ImpulseConnection", "onServiceConnected triggered: $name")
        if (binder == null) {
            clearBrokenBinding()
            return
        }

        // Manually create the stub from the binder.
        val newStub = toStub(binder)
        val expectedPackageName = packageResolver.getPackageName(context, version)

        // Set under the lock to the channel a caller is waiting on, if any.
        var cont: Channel<Any?>? = null
        runBlocking {
            mutex.withLock {
                Log.d("ImpulseConnection", "Connected to $expectedPackageName")
                ipcStub = newStub
                if (connectionState == ConnectionState.CONNECTING) {
                    cont = binderFlow
                }
                connectionState = ConnectionState.CONNECTED
            }
        }

        if (cont != null) {
            // A caller is waiting for the connection; hand it the established stub.
            scope.launch {
                // On a rendezvous channel, send suspends until the newest waiter receives, so it
                // runs in scope rather than on this callback.
                cont?.send(newStub)
            }
        }
    }


    override fun onServiceDisconnected(name: ComponentName?) {
        Log.d("ImpulseConnection", "onServiceDisconnected called for $name")
        // A binding already dropped (unbound after a timeout or a null binder) has nothing left to
        // clear; unbinding it again would only be answered with another disconnect.
        if (runBlocking { mutex.withLock { connectionState } } == ConnectionState.EMPTY) {
            return
        }
        clearBrokenBinding()
    }

    /**
     * Does not lock by itself, and both callers here hold the mutex. The fresh channel keeps
     * waiters after a reset from receiving a stub sent down a discarded chain.
     */
    fun resetState() {
        connectionState = ConnectionState.EMPTY
        ipcStub = null
        binderFlow = Channel()
    }
}
