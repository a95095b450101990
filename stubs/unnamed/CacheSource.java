// Stand-in for where a consent value came from: the in-memory copy or a read of the FACS cache.
package unnamed;

public enum CacheSource {
    IN_MEMORY_CACHE,
    FACS_CACHE
}
