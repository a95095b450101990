// Stand-in for Guava's AsyncCallable: starts work and returns its future.
package unnamed;

public interface AsyncCallable<V> {
    ListenableFuture<V> call() throws Exception;
}
