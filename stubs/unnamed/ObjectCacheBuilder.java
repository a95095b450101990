// Stand-in for Guava's CacheBuilder: the size bound of the caches it builds.
package unnamed;

public final class ObjectCacheBuilder {
    private long maximumSize = -1;

    private ObjectCacheBuilder() {
    }

    public static ObjectCacheBuilder newBuilder() {
        return new ObjectCacheBuilder();
    }

    public ObjectCacheBuilder maximumSize(long maximumSize) {
        this.maximumSize = maximumSize;
        return this;
    }

    public <K, V> ObjectCache<K, V> build() {
        return new ObjectCache<>(maximumSize);
    }
}
