// Stand-in for WorkManager's WorkInfo.State: where a piece of work is in its life.
package unnamed;

public enum WorkInfoState {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}
