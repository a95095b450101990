package unnamed

/** Shared helpers of the R8-merged callers; `a` waits for a future's value. */
object MetricsEventBuilder {
    @JvmStatic
    suspend fun <T> a(future: ListenableFuture<T>): T = future.await()

    /** Builds the report being built (the feedback coroutine's analysis report). */
    @JvmStatic
    fun buildReport(builder: MessageBuilder<*>): AnomalyReportProto = builder.build() as AnomalyReportProto
}
