// Stand-in for Guava's ListeningScheduledExecutorService (and MoreExecutors.listeningDecorator of a
// ScheduledExecutorService): a ScheduledExecutorService whose submit() gives ListenableFutures.
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Sends submit, invokeAll and invokeAny through a listening wrapper and all other calls straight
 * to the delegate, and returns a delegate that already implements this interface as it is; unlike
 * Guava's ListeningScheduledExecutorService, the schedule methods here return the delegate's plain
 * ScheduledFuture, not a ListenableScheduledFuture.
 */
public interface BackgroundExecutor extends ListeningExecutor, ScheduledExecutorService {
    static BackgroundExecutor listening(ScheduledExecutorService delegate) {
        if (delegate instanceof BackgroundExecutor) {
            return (BackgroundExecutor) delegate;
        }
        ListeningExecutor listening = ListenableExecutors.listening(delegate);
        return new BackgroundExecutor() {
            @Override
            public <T> ListenableFuture<T> submit(Callable<T> task) {
                return listening.submit(task);
            }

            @Override
            public ListenableFuture<?> submit(Runnable task) {
                return listening.submit(task);
            }

            @Override
            public <T> ListenableFuture<T> submit(Runnable task, T result) {
                return listening.submit(task, result);
            }

            @Override
            public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
                return delegate.schedule(command, delay, unit);
            }

            @Override
            public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
                return delegate.schedule(callable, delay, unit);
            }

            @Override
            public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
                return delegate.scheduleAtFixedRate(command, initialDelay, period, unit);
            }

            @Override
            public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
                return delegate.scheduleWithFixedDelay(command, initialDelay, delay, unit);
            }

            @Override
            public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
                return listening.invokeAll(tasks);
            }

            @Override
            public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
                    throws InterruptedException {
                return listening.invokeAll(tasks, timeout, unit);
            }

            @Override
            public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
                return listening.invokeAny(tasks);
            }

            @Override
            public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
                    throws InterruptedException, ExecutionException, TimeoutException {
                return listening.invokeAny(tasks, timeout, unit);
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
        };
    }
}
