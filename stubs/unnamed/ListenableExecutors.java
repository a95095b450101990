// Stand-in for Guava's MoreExecutors.listeningDecorator: submits to the given ExecutorService and
// completes ResultFutures.
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public final class ListenableExecutors extends AbstractExecutorService implements ListeningExecutor {
    private final ExecutorService delegate;

    private ListenableExecutors(ExecutorService delegate) {
        this.delegate = delegate;
    }

    /**
     * Unlike Guava, a ScheduledExecutorService gets this plain decorator, not a listening
     * scheduled one, so its scheduling methods are not offered.
     */
    public static ListeningExecutor listening(ExecutorService delegate) {
        return delegate instanceof ListeningExecutor ? (ListeningExecutor) delegate : new ListenableExecutors(delegate);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new Task<>(callable);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return new Task<>(() -> {
            runnable.run();
            return value;
        });
    }

    @Override
    public <T> ListenableFuture<T> submit(Callable<T> task) {
        return (ListenableFuture<T>) super.submit(task);
    }

    @Override
    public ListenableFuture<?> submit(Runnable task) {
        return (ListenableFuture<?>) super.submit(task);
    }

    @Override
    public <T> ListenableFuture<T> submit(Runnable task, T result) {
        return (ListenableFuture<T>) super.submit(task, result);
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    /** A ResultFuture that runs its callable; cancelling it interrupts the running task when asked. */
    private static final class Task<T> extends ResultFuture<T> implements RunnableFuture<T> {
        private final Callable<T> callable;
        private volatile Thread runner;

        Task(Callable<T> callable) {
            this.callable = callable;
        }

        @Override
        public void run() {
            if (isDone()) {
                return;
            }
            runner = Thread.currentThread();
            try {
                set(callable.call());
            } catch (Throwable t) {
                setException(t);
            } finally {
                runner = null;
            }
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            boolean cancelled = super.cancel(mayInterruptIfRunning);
            Thread thread = runner;
            if (cancelled && mayInterruptIfRunning && thread != null) {
                thread.interrupt();
            }
            return cancelled;
        }
    }
}
