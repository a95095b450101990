// Stand-in for Guava's Futures: immediate futures, transforms, fallbacks, list joins and callbacks.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public final class FutureUtils {
    /** Guava's immediateVoidFuture(): already done with null. */
    public static final ListenableFuture IMMEDIATE_VOID = immediateFuture(null);

    private FutureUtils() {
    }

    public static <V> ListenableFuture<V> immediateFuture(V value) {
        ResultFuture<V> future = new ResultFuture<>();
        future.set(value);
        return future;
    }

    public static <V> ListenableFuture<V> immediateFailedFuture(Throwable failure) {
        ResultFuture<V> future = new ResultFuture<>();
        future.setException(failure);
        return future;
    }

    /** The value of a done future; a failure is thrown as ExecutionException, a cancel as CancellationException. */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs work on the executor; a rejected executor fails the output instead. */
    private static Executor failingOn(Executor executor, ResultFuture<?> output) {
        return command -> {
            try {
                executor.execute(command);
            } catch (RejectedExecutionException e) {
                output.setException(e);
            }
        };
    }

    public static <I, O> FluentFuture<O> transform(ListenableFuture<I> input, Function<? super I, ? extends O> function, Executor executor) {
        ResultFuture<O> output = new ResultFuture<>();
        output.upstream = input;
        input.addListener(() -> {
            I value;
            try {
                value = getDone(input);
            } catch (Throwable t) {
                output.copyFrom((Future) input);
                return;
            }
            try {
                output.set(function.apply(value));
            } catch (Throwable t) {
                output.setException(t);
            }
        }, failingOn(executor, output));
        return output;
    }

    /** The older Guava overload: an AsyncFunction makes this transformAsync. */
    public static <I, O> FluentFuture<O> transform(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
        return transformAsync(input, function, executor);
    }

    public static <I, O> FluentFuture<O> transformAsync(ListenableFuture<I> input, AsyncFunction<? super I, ? extends O> function, Executor executor) {
        ResultFuture<O> output = new ResultFuture<>();
        output.upstream = input;
        input.addListener(() -> {
            I value;
            try {
                value = getDone(input);
            } catch (Throwable t) {
                output.copyFrom((Future) input);
                return;
            }
            try {
                ListenableFuture<? extends O> next = function.apply(value);
                if (next == null) {
                    throw new NullPointerException("AsyncFunction.apply returned null instead of a Future");
                }
                output.setFuture(next);
            } catch (Throwable t) {
                output.setException(t);
            }
        }, failingOn(executor, output));
        return output;
    }

    public static <V, X extends Throwable> FluentFuture<V> catching(ListenableFuture<? extends V> input, Class<X> type, Function<? super X, ? extends V> fallback, Executor executor) {
        return catchingAsync(input, type, failure -> immediateFuture(fallback.apply(failure)), executor);
    }

    /** With an AsyncFunction fallback this is catchingAsync. */
    public static <V, X extends Throwable> FluentFuture<V> catching(ListenableFuture<? extends V> input, Class<X> type, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        return catchingAsync(input, type, fallback, executor);
    }

    public static <V, X extends Throwable> FluentFuture<V> catchingAsync(ListenableFuture<? extends V> input, Class<X> type, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        ResultFuture<V> output = new ResultFuture<>();
        output.upstream = input;
        input.addListener(() -> {
            Throwable failure;
            try {
                output.set(getDone(input));
                return;
            } catch (ExecutionException e) {
                failure = e.getCause();
            } catch (CancellationException e) {
                failure = e;
            } catch (Throwable t) {
                failure = t;
            }
            if (!type.isInstance(failure)) {
                output.copyFrom((Future) input);
                return;
            }
            try {
                output.setFuture(fallback.apply(type.cast(failure)));
            } catch (Throwable t) {
                output.setException(t);
            }
        }, failingOn(executor, output));
        return output;
    }

    /** A list of all values in order; fails with the first failure, and cancelling it cancels the inputs. */
    public static <V> ListenableFuture<List<V>> allAsList(Iterable<? extends ListenableFuture<? extends V>> futures) {
        List<ListenableFuture<? extends V>> inputs = new ArrayList<>();
        futures.forEach(inputs::add);
        ResultFuture<List<V>> output = new ResultFuture<List<V>>() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                boolean cancelled = super.cancel(mayInterruptIfRunning);
                if (cancelled) {
                    inputs.forEach(input -> input.cancel(mayInterruptIfRunning));
                }
                return cancelled;
            }
        };
        AtomicInteger remaining = new AtomicInteger(inputs.size());
        Object[] values = new Object[inputs.size()];
        if (inputs.isEmpty()) {
            output.set(new ArrayList<>());
        }
        for (int i = 0; i < inputs.size(); i++) {
            int index = i;
            ListenableFuture<? extends V> input = inputs.get(i);
            input.addListener(() -> {
                try {
                    values[index] = getDone(input);
                } catch (Throwable t) {
                    output.copyFrom((Future) input);
                    return;
                }
                if (remaining.decrementAndGet() == 0) {
                    output.set(new ArrayList<>((List<V>) Arrays.asList(values)));
                }
            }, DirectExecutor.INSTANCE);
        }
        return output;
    }

    public static <V> ListenableFuture<List<V>> allAsList(ListenableFuture<? extends V>... futures) {
        return allAsList(Arrays.asList(futures));
    }

    /** Runs a combiner after all inputs are done, whether they succeed or fail. */
    public static ResultCombiner whenAllComplete(Iterable<? extends ListenableFuture<?>> futures) {
        return new ResultCombiner(false, ImmutableList.copyOf(futures));
    }

    public static ResultCombiner whenAllComplete(ListenableFuture<?>... futures) {
        return new ResultCombiner(false, ImmutableList.copyOf(futures));
    }

    /** Runs a combiner after all inputs succeed; the first failure fails the result. */
    public static ResultCombiner whenAllSucceed(Iterable<? extends ListenableFuture<?>> futures) {
        return new ResultCombiner(true, ImmutableList.copyOf(futures));
    }

    public static ResultCombiner whenAllSucceed(ListenableFuture<?>... futures) {
        return new ResultCombiner(true, ImmutableList.copyOf(futures));
    }

    public static <V> void addCallback(ListenableFuture<V> future, FutureCallback<? super V> callback, Executor executor) {
        future.addListener(() -> {
            V value;
            try {
                value = getDone(future);
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (Throwable t) {
                callback.onFailure(t);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    /** Mirrors the input; cancelling the result leaves the input running. */
    public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> future) {
        if (future.isDone()) {
            return future;
        }
        ResultFuture<V> output = new ResultFuture<>();
        future.addListener(() -> output.copyFrom(future), DirectExecutor.INSTANCE);
        return output;
    }

    public static <V> ListenableFuture<V> submitAsync(AsyncCallable<V> callable, Executor executor) {
        ResultFuture<V> output = new ResultFuture<>();
        // A rejecting executor fails the returned future here, while Guava's submitAsync lets the
        // RejectedExecutionException reach the caller.
        failingOn(executor, output).execute(() -> {
            if (output.isDone()) {
                return;
            }
            try {
                output.setFuture(callable.call());
            } catch (Throwable t) {
                output.setException(t);
            }
        });
        return output;
    }
}
