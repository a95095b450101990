// Stand-in for kotlinx-coroutines-play-services' Task.await(): suspends until the task completes,
// then returns its result or throws its failure; a canceled task cancels the coroutine.
package kotlinx.coroutines.tasks

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.PendingTask
import unnamed.TaskExecutors

suspend fun <T> PendingTask<T>.await(): T =
    suspendCancellableCoroutine { continuation ->
        addOnCompleteListener(TaskExecutors.IMMEDIATE) { task ->
            when {
                task.isCanceled -> continuation.cancel()
                task.isSuccessful -> continuation.resume(task.result)
                else -> continuation.resumeWithException(task.exception!!)
            }
        }
    }
