// Stand-in for concurrent-futures' CallbackToFutureAdapter.SafeFuture: a settable future tied to its source.
package unnamed;

import java.util.concurrent.ExecutionException;

public final class TaskFuture extends ResultFuture {
    private final Object source;

    public TaskFuture(Object source) {
        this.source = source;
    }

    /** Blocks until done and returns the value; a failure is thrown as ExecutionException. */
    public Object awaitValue() throws InterruptedException, ExecutionException {
        return get();
    }

    @Override
    public String toString() {
        Object tag = source instanceof TaskCompleter ? ((TaskCompleter) source).result : source;
        return super.toString() + "[tag=" + tag + "]";
    }
}
