// Stand-in for GMS's Task: the result of an asynchronous call that completes once, with a result,
// an exception or a cancellation. Listeners run on the executor they are added with (the main
// thread when none is given); TaskImpl is the implementation.
package unnamed;

import java.util.concurrent.Executor;

public abstract class PendingTask<T> implements TaskResult<T> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract T getResult();

    public abstract Exception getException();

    public abstract PendingTask<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener);

    public abstract PendingTask<T> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract PendingTask<T> addOnCanceledListener(Executor executor, OnCanceledListener listener);

    public abstract PendingTask<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener);

    public abstract <R> PendingTask<R> continueWith(Executor executor, TaskContinuation<T, R> continuation);

    public PendingTask<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public PendingTask<T> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public PendingTask<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public T getValue() {
        return getResult();
    }

    @Override
    public Exception getError() {
        return getException();
    }

    /** Runs the callback on the main thread once the task completes. */
    public PendingTask<T> addCompletionListener(ResultCallback<T> callback) {
        return addOnCompleteListener(task -> callback.onResult(task));
    }
}
