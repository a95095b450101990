package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LazyValue(
    supplier: suspend () -> Any?,
) : suspend () -> Any? {

    private var state: LazyState = Pending(supplier)
    private val mutex = Mutex()

    override suspend operator fun invoke(): Any? {
        // Once resolved, reads skip the mutex.
        return when (val current = state) {
            is Resolved -> current.value
            is Pending -> resolveStateLocked()
        }
    }

    suspend fun resolveStateLocked(): Any? = mutex.withLock {
        // The state is checked again under the lock so concurrent callers run the supplier once.
        // If the supplier throws, the state stays Pending and the next call retries.
        when (val current = state) {
            is Resolved -> current.value
            is Pending -> {
                val value = current.function.invoke()
                state = Resolved(value)
                value
            }
        }
    }
}
