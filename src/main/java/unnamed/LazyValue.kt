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

/** What a [LazyValue] holds: the supplier still to run, or the value it returned. */
internal sealed interface LazyState

private class Pending(val function: suspend () -> Any?) : LazyState

private class Resolved(val value: Any?) : LazyState

/**
 * [LazyValue] for a supplier of type T, under the names OptInSettingsReader (SuspendMemoizer) and
 * GoogleAccountsCache (SuspendFunctionFlow, read with get) give it.
 */
class SuspendMemoizer<T>(supplier: suspend () -> T) : suspend () -> T {
    private val value = LazyValue(supplier)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): T = value() as T

    suspend fun get(): T = invoke()
}

typealias SuspendFunctionFlow<T> = SuspendMemoizer<T>
