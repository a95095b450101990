// Stand-in for WorkManager's ListenableWorker.Result.Failure: the work failed for good.
package unnamed;

public final class WorkerFailureResult extends WorkerBase.Result {
}
