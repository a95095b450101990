// Stand-in for kotlinx-coroutines-guava's ListenableFuture.await(): suspends until the future is done,
// and cancelling the coroutine cancels the future.
package unnamed

import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> ListenableFuture<T>.await(): T {
    if (isDone) {
        try {
            return FutureUtils.getDone(this)
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        }
    }
    return suspendCancellableCoroutine { continuation ->
        addListener({
            try {
                continuation.resume(FutureUtils.getDone(this))
            } catch (e: ExecutionException) {
                continuation.resumeWithException(e.cause ?: e)
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }, DirectExecutor.INSTANCE)
        continuation.invokeOnCancellation { cancel(false) }
    }
}
