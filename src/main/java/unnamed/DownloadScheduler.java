/*
 * Acts as a download manager facade over a CacheStore. Each operation schedules a cache update or
 * refresh, then transforms the result with a BoundFunction, PairedFunction or TaskDispatch variant
 * chosen by a number. Several operations hand one AtomicReference to both the update function and
 * the follow-up transform, so a value captured during the update is read after it completes.
 */
package unnamed;


import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class DownloadScheduler implements DownloadManager {
    public static final int DEFAULT_FLAGS;
    private static final TimeZone UTC;
    public final CacheStore cache;
    public final Executor executor;
    public final Random random;

    static {
        DEFAULT_FLAGS = 0;
        UTC = TimeZone.getTimeZone("UTC");
    }

    public DownloadScheduler(CacheStore cacheStore, Executor executor, Random random) {
        this.cache = cacheStore;
        this.executor = executor;
        this.random = random;
    }

    /**
     * Truncates an epoch-millisecond time to midnight UTC of the same day by zeroing HOUR_OF_DAY
     * (11), MINUTE (12), SECOND (13) and MILLISECOND (14). For example, 01:30:00.500 UTC becomes
     * 00:00:00.000 of that day.
     */
    public static long truncateToDay(long millis) {
        Calendar calendar = new GregorianCalendar(UTC);
        calendar.setTimeInMillis(millis);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    @Override // unnamed.DownloadManager
    public final ListenableFuture getTotals() {
        // After refreshAll completes, TaskDispatch kind 1 returns the stored GroupInfo if its
        // presence bit is set, and otherwise computes and stores it first.
        return FutureUtils.transformAsync(this.cache.refreshAll(), new TaskDispatch(this, 1), this.executor);
    }

    @Override // unnamed.DownloadManager
    public final ListenableFuture recordUsage(UsageRecord usageRecord) {
        return this.cache.update(new BoundFunction(usageRecord, 4), this.executor);
    }

    @Override // unnamed.DownloadManager
    public final ListenableFuture refreshAll() {
        // The reference holds an empty list until update function 9 replaces it. BoundFunction 3
        // then reads it once the update finishes.
        AtomicReference atomicReference = new AtomicReference(ImmutableList.EMPTY);
        return FutureUtils.transform(this.cache.update(new BoundFunction(atomicReference, 9), this.executor), FunctionWrapper.wrap(new BoundFunction(atomicReference, 3)), this.executor);
    }

    @Override // unnamed.DownloadManager
    public final ListenableFuture getAllCounts() {
        AtomicReference atomicReference = new AtomicReference(Placeholder.EMPTY);
        // DirectExecutor runs both steps on whichever thread completes the preceding future.
        return FutureUtils.transform(this.cache.update(new BoundFunction(atomicReference, 7), DirectExecutor.INSTANCE), new BoundFunction(atomicReference, 8), DirectExecutor.INSTANCE);
    }

    @Override // unnamed.DownloadManager
    public final ListenableFuture getCounts(String str) {
        AtomicReference atomicReference = new AtomicReference(Placeholder.EMPTY);
        // The key string and the shared reference both go to PairedFunction 12; BoundFunction 5
        // reads the captured value afterward.
        return FutureUtils.transform(this.cache.update(new PairedFunction(str, atomicReference, 12, null), DirectExecutor.INSTANCE), new BoundFunction(atomicReference, 5), DirectExecutor.INSTANCE);
    }
}
