// Stand-in for Guava's SettableFuture/AbstractFuture: a future completed by set, setException,
// setFuture or cancel, built on java.util.concurrent.CompletableFuture.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class ResultFuture<V> extends FluentFuture<V> {
    /** A future whose cancellation is passed on to this one (set by setFuture and the transforms). */
    volatile Future<?> upstream;

    public static <V> ResultFuture<V> create() {
        return new ResultFuture<>();
    }

    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }

    /** Completes this future as the given one completes; cancelling this one cancels it. */
    public boolean setFuture(ListenableFuture<? extends V> future) {
        if (isDone()) {
            return false;
        }
        upstream = future;
        future.addListener(() -> copyFrom(future), DirectExecutor.INSTANCE);
        return true;
    }

    void copyFrom(Future<? extends V> future) {
        try {
            set(FutureUtils.getDone(future));
        } catch (ExecutionException e) {
            setException(e.getCause());
        } catch (CancellationException e) {
            super.cancel(false);
        } catch (Throwable t) {
            setException(t);
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        Future<?> source = upstream;
        if (cancelled && source != null) {
            source.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return new ResultFuture<>();
    }
}
