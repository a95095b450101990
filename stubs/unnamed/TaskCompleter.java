// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer: completes the future it was made for.
package unnamed;

public final class TaskCompleter {
    public TaskFuture future;
    /** The task's description (its tag). */
    public Object result;

    public boolean complete(Object value) {
        return future.set(value);
    }

    public boolean completeExceptionally(Throwable failure) {
        return future.setException(failure);
    }
}
