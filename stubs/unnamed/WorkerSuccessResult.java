// Stand-in for WorkManager's ListenableWorker.Result.Success: the work is done.
package unnamed;

public final class WorkerSuccessResult extends WorkerBase.Result {
}
