/*
 * A FlowCollector with two behaviours, chosen by the mode number and the constructor used. Both
 * constructors fill the same five fields with objects of different types, and emit casts them back
 * according to mode. In mode 0, the first emit sends headers exactly once, then each value waits
 * for readiness and is written under a mutex. In any other mode, a shared flag lets one value
 * through, and a second one throws.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GuardedCall : FlowCollector<Any?> {
    /**
     * Each field's type depends on the constructor that ran, so it must match the casts in emit
     * for that mode.
     */
    private val mode: Int
    private val suspendCall: Any
    private val responseType: Any
    private val suspendCall2: Any
    private val responseType2: Any?

    constructor(flag: SingleFlag, downstream: FlowCollector<Any?>, descriptor: Any?, mode: Int) {
        this.mode = mode
        this.suspendCall = flag
        this.suspendCall2 = downstream
        // Used in the error text, for example "Expected one request for X but received two", where
        // X is the descriptor.
        this.responseType = "request"
        this.responseType2 = descriptor
    }

    constructor(headersSent: AtomicBoolean, mutex: Mutex, readiness: hdm, call: gkh, mode: Int) {
        this.mode = mode
        this.suspendCall = headersSent
        this.suspendCall2 = mutex
        this.responseType = readiness
        this.responseType2 = call
    }

    // Mode 0 sends the headers once and each value once the call is ready; other modes pass on a single value only
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val headersSent = this.suspendCall as AtomicBoolean
                // compareAndSet means only one caller, even among concurrent ones, sends the
                // headers.
                if (headersSent.compareAndSet(false, true)) {
                    (this.suspendCall2 as Mutex).withLock {
                        (this.responseType2 as gkh).c(gjd(0))
                    }
                }
                (this.responseType as hdm).a()
                (this.suspendCall2 as Mutex).withLock {
                    (this.responseType2 as guj).e(value)
                }
            }
            else -> {
                val flag = this.suspendCall as SingleFlag
                if (flag.received) {
                    val expected = this.responseType as String
                    throw gks(gkr.j.e("Expected one $expected for ${this.responseType2} but received two"))
                }
                // The flag is set before forwarding, so a second value throws even if the first
                // emit is still suspended downstream.
                flag.received = true
                @Suppress("UNCHECKED_CAST")
                val downstream = this.suspendCall2 as FlowCollector<Any?>
                downstream.emit(value)
            }
        }
    }
}
