// Stand-in for GMS's task implementation: completes once under its lock, then hands itself to
// every listener, each on its own executor; listeners added later run at once.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class TaskImpl<T> extends PendingTask<T> {
    public final Object lock = new Object();
    public final TaskListeners<T> listeners = new TaskListeners<>();
    public boolean complete;
    public boolean canceled;
    public T result;
    public Exception exception;

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public T getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            // A failure surfaces as a plain RuntimeException wrapping it; GMS throws
            // RuntimeExecutionException, a RuntimeException subclass, so callers catching that
            // type miss it here.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(T value) {
        // A second completion gives a plain IllegalStateException here; GMS throws
        // DuplicateTaskCompletionException, which extends IllegalStateException.
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(T value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        listeners.flush(this);
        return true;
    }

    public boolean trySetException(Exception e) {
        Checks.checkNotNull(e, "Exception must not be null");
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        listeners.flush(this);
        return true;
    }

    public boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        listeners.flush(this);
        return true;
    }

    @Override
    public PendingTask<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        listeners.add(executor, () -> listener.onComplete(this));
        flushIfComplete();
        return this;
    }

    @Override
    public PendingTask<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        listeners.add(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        flushIfComplete();
        return this;
    }

    @Override
    public PendingTask<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        listeners.add(executor, () -> {
            if (!canceled && exception != null) {
                listener.onFailure(exception);
            }
        });
        flushIfComplete();
        return this;
    }

    @Override
    public PendingTask<T> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        listeners.add(executor, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
        flushIfComplete();
        return this;
    }

    @Override
    public <R> PendingTask<R> continueWith(Executor executor, TaskContinuation<T, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        listeners.add(executor, () -> {
            try {
                next.trySetResult(continuation.then(this));
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        flushIfComplete();
        return next;
    }

    private void flushIfComplete() {
        if (isComplete()) {
            listeners.flush(this);
        }
    }
}
