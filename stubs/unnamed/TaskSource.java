// Stand-in for GMS's TaskCompletionSource: the producer side of a task; its task completes when
// a result or an exception is set here.
package unnamed;

public class TaskSource<T> {
    public final TaskImpl<T> task = new TaskImpl<>();

    public PendingTask<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }

    public boolean trySetResult(T result) {
        return task.trySetResult(result);
    }

    public boolean trySetException(Exception e) {
        return task.trySetException(e);
    }
}
