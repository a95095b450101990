// Stand-in for WorkManager's ListenableWorker.Result.Retry: the work is to be run again later, with backoff.
package unnamed;

public final class WorkerRetryResult extends WorkerBase.Result {
}
