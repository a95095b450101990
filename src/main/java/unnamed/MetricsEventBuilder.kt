package unnamed

/** Shared helpers of the R8-merged callers; `a` waits for a future's value. */
object MetricsEventBuilder {
    @JvmStatic
    suspend fun <T> a(future: ListenableFuture<T>): T = future.await()
}
