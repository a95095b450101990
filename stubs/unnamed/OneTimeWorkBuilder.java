// Stand-in for WorkManager's OneTimeWorkRequest.Builder: a request that runs its worker once.
package unnamed;

public final class OneTimeWorkBuilder extends WorkRequestBuilder {
    public OneTimeWorkBuilder(Class<? extends WorkerBase> workerClass) {
        super(workerClass);
    }
}
