// Stand-in for the consent library's in-memory consent cache: empty until a refresh reads the
// FACS cache; a cache-updated broadcast empties it again.
package unnamed;

public final class ConsentCache implements ConsentStore {
    public final Object lock = new Object();
    final FacsCacheReader reader;
    final ConsentFlags flags;
    volatile Boolean consent;

    public ConsentCache(FacsCacheReader reader, ConsentFlags flags) {
        this.reader = reader;
        this.flags = flags;
    }

    public boolean needsRefresh() {
        return consent == null;
    }

    public ListenableFuture<CacheSource> refresh(RefreshTask task) {
        return task.call();
    }

    void invalidate() {
        consent = null;
    }
}
