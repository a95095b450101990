// Stand-in for the Android executors library's module: the app-wide background, lightweight and
// blocking thread pools, with named threads, as ListeningScheduledExecutorServices.
package unnamed;

import android.os.Process;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds thread pools from a factory: the bound override or the JDK default, optionally wrapped to
 * run at background priority and to name threads from #0. fixedPool keeps max(2, processors) core
 * threads, e.g. 8 on eight cores, each ending after 60 idle seconds. blockingPool pairs a
 * one-thread scheduler with a worker pool whose SynchronousQueue starts a thread whenever none is
 * idle. DelegatingScheduler runs submissions on the workers, and its delayed or periodic tasks
 * hand the task over to the workers when due, while shutdown and termination cover both pools.
 */
public final class ExecutorsModule {
    private ExecutorsModule() {
    }

    /** The base thread factory: the override when one is bound, else the platform's default. */
    public static ThreadFactory baseThreadFactory(OptionalValue override) {
        return override.isPresent() ? (ThreadFactory) override.get() : Executors.defaultThreadFactory();
    }

    /** Threads that run at Android's background priority. */
    public static ThreadFactory backgroundPriority(ThreadFactory factory) {
        return runnable -> factory.newThread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        });
    }

    /** Threads named "<name> Thread #<n>". */
    public static ThreadFactory named(String name, ThreadFactory factory) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = factory.newThread(runnable);
            thread.setName(name + " Thread #" + count.getAndIncrement());
            return thread;
        };
    }

    /** A pool of one thread per processor (at least two), whose idle threads end after a minute. */
    public static BackgroundExecutor fixedPool(String name, ThreadFactory factory) {
        int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
        ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(threads, named(name, factory));
        pool.setKeepAliveTime(60, TimeUnit.SECONDS);
        pool.allowCoreThreadTimeOut(true);
        return BackgroundExecutor.listening(pool);
    }

    /** A pool for blocking work: as many threads as tasks waiting, ended after a minute idle. */
    public static BackgroundExecutor blockingPool(String name, ThreadFactory factory) {
        ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1, named(name + " Scheduler", factory));
        scheduler.setKeepAliveTime(60, TimeUnit.SECONDS);
        scheduler.allowCoreThreadTimeOut(true);
        java.util.concurrent.ThreadPoolExecutor workers = new java.util.concurrent.ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60, TimeUnit.SECONDS, new java.util.concurrent.SynchronousQueue<>(), named(name, factory));
        BackgroundExecutor scheduling = BackgroundExecutor.listening(scheduler);
        ListeningExecutor running = ListenableExecutors.listening(workers);
        return new DelegatingScheduler(scheduling, running);
    }

    /** Runs tasks on one pool, and delays them with another that hands them over when due. */
    private static final class DelegatingScheduler extends java.util.concurrent.AbstractExecutorService implements BackgroundExecutor {
        private final BackgroundExecutor scheduler;
        private final ListeningExecutor workers;

        DelegatingScheduler(BackgroundExecutor scheduler, ListeningExecutor workers) {
            this.scheduler = scheduler;
            this.workers = workers;
        }

        @Override
        public <T> ListenableFuture<T> submit(java.util.concurrent.Callable<T> task) {
            return workers.submit(task);
        }

        @Override
        public ListenableFuture<?> submit(Runnable task) {
            return workers.submit(task);
        }

        @Override
        public <T> ListenableFuture<T> submit(Runnable task, T result) {
            return workers.submit(task, result);
        }

        @Override
        public java.util.concurrent.ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
            return scheduler.schedule(() -> workers.execute(command), delay, unit);
        }

        @Override
        public <V> java.util.concurrent.ScheduledFuture<V> schedule(java.util.concurrent.Callable<V> callable, long delay,
                TimeUnit unit) {
            return scheduler.schedule(() -> workers.submit(callable).get(), delay, unit);
        }

        @Override
        public java.util.concurrent.ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period,
                TimeUnit unit) {
            return scheduler.scheduleAtFixedRate(() -> workers.execute(command), initialDelay, period, unit);
        }

        @Override
        public java.util.concurrent.ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay,
                TimeUnit unit) {
            return scheduler.scheduleWithFixedDelay(() -> workers.execute(command), initialDelay, delay, unit);
        }

        @Override
        public void execute(Runnable command) {
            workers.execute(command);
        }

        @Override
        public void shutdown() {
            scheduler.shutdown();
            workers.shutdown();
        }

        @Override
        public java.util.List<Runnable> shutdownNow() {
            java.util.List<Runnable> pending = new java.util.ArrayList<>(scheduler.shutdownNow());
            pending.addAll(workers.shutdownNow());
            return pending;
        }

        @Override
        public boolean isShutdown() {
            return workers.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return scheduler.isTerminated() && workers.isTerminated();
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            return scheduler.awaitTermination(timeout, unit) && workers.awaitTermination(timeout, unit);
        }
    }
}
