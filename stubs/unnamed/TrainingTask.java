// Stand-in for the federated-compute client's training task. Scheduling goes through Google Play
// services' federated compute service, which is not here: the task create() returns fails with
// that error.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class TrainingTask {
    final TaskRequest request;

    private TrainingTask(TaskRequest request) {
        this.request = request;
    }

    public static PendingTask<TrainingTask> create(Context context, Executor executor, TaskRequest request) {
        TaskImpl<TrainingTask> task = new TaskImpl<>();
        executor.execute(() -> task.setException(new IllegalStateException(
                "Federated compute is not available: no Google Play services to schedule " + request.sessionName)));
        return task;
    }

    /** Schedules the task's job with the service. */
    public Object start() {
        throw new IllegalStateException("Federated compute is not available");
    }
}
