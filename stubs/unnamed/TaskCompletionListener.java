// Stand-in for the listener that completes a future from a GMS task (Tasks-to-future bridge):
// the task's result, failure or cancellation becomes the future's.
package unnamed;

public final class TaskCompletionListener implements OnCompleteListener<Object> {
    private final TaskFuture future;

    public TaskCompletionListener(TaskFuture future) {
        this.future = future;
    }

    @Override
    public void onComplete(PendingTask<Object> task) {
        if (task.isCanceled()) {
            future.cancel(false);
        } else if (task.isSuccessful()) {
            future.set(task.getResult());
        } else {
            future.setException(task.getException());
        }
    }
}
