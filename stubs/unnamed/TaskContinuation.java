// Stand-in for GMS's Continuation: maps a completed task to the result of the task continueWith
// returns; an exception it throws fails that task.
package unnamed;

public interface TaskContinuation<T, R> {
    R then(PendingTask<T> task) throws Exception;
}
