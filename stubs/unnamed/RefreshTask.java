// Stand-in for the consent cache's refresh: reads the FACS cache and keeps the value it finds.
package unnamed;

public final class RefreshTask {
    final ConsentCache cache;

    public RefreshTask(ConsentCache cache) {
        this.cache = cache;
    }

    public ListenableFuture<CacheSource> call() {
        java.util.function.Function<Boolean, CacheSource> keep = value -> {
            cache.consent = value;
            return CacheSource.FACS_CACHE;
        };
        return FutureUtils.transform(cache.reader.read(), keep, DirectExecutor.INSTANCE);
    }
}
