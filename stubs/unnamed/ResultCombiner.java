// Stand-in for Guava's Futures.FutureCombiner (whenAllComplete / whenAllSucceed): runs a callable once
// all the given futures are done.
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class ResultCombiner {
    private final boolean allMustSucceed;
    private final List<ListenableFuture<?>> futures;

    ResultCombiner(boolean allMustSucceed, List<ListenableFuture<?>> futures) {
        this.allMustSucceed = allMustSucceed;
        this.futures = futures;
    }

    /** Done once every input is; when all must succeed, fails with the first failure instead. */
    private ListenableFuture<?> whenDone() {
        if (allMustSucceed) {
            return FutureUtils.allAsList(futures);
        }
        // Cancelling this future cancels none of the inputs; Guava's combined future cancels its
        // inputs when it is cancelled.
        ResultFuture<Object> done = new ResultFuture<>();
        AtomicInteger remaining = new AtomicInteger(futures.size());
        if (futures.isEmpty()) {
            done.set(null);
        }
        for (ListenableFuture<?> future : futures) {
            future.addListener(() -> {
                if (remaining.decrementAndGet() == 0) {
                    done.set(null);
                }
            }, DirectExecutor.INSTANCE);
        }
        return done;
    }

    public <C> ListenableFuture<C> callAsync(AsyncCallable<C> combiner, Executor executor) {
        return FutureUtils.transformAsync(whenDone(), ignored -> combiner.call(), executor);
    }

    public <C> ListenableFuture<C> call(Callable<C> combiner, Executor executor) {
        return FutureUtils.transformAsync(whenDone(), ignored -> FutureUtils.immediateFuture(combiner.call()), executor);
    }
}
