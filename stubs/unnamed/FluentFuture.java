// Stand-in for Guava's FluentFuture: a ListenableFuture with chained transforms, on
// java.util.concurrent.CompletableFuture.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * Unlike Guava's FluentFuture, this is also a CompletableFuture, so any holder can set or override
 * its result through the complete, completeExceptionally or obtrude methods.
 */
public abstract class FluentFuture<V> extends CompletableFuture<V> implements ListenableFuture<V> {

    public static <V> FluentFuture<V> from(ListenableFuture<V> future) {
        if (future instanceof FluentFuture) {
            return (FluentFuture<V>) future;
        }
        ResultFuture<V> result = new ResultFuture<>();
        result.setFuture(future);
        return result;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((value, failure) -> listener.run(), executor);
    }

    public final <T> FluentFuture<T> transform(Function<? super V, T> function, Executor executor) {
        return FutureUtils.transform(this, function, executor);
    }

    public final <T> FluentFuture<T> transformAsync(AsyncFunction<? super V, T> function, Executor executor) {
        return FutureUtils.transformAsync(this, function, executor);
    }

    public final <X extends Throwable> FluentFuture<V> catching(Class<X> type, Function<? super X, ? extends V> fallback, Executor executor) {
        return FutureUtils.catching(this, type, fallback, executor);
    }

    public final <X extends Throwable> FluentFuture<V> catchingAsync(Class<X> type, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        return FutureUtils.catchingAsync(this, type, fallback, executor);
    }
}
