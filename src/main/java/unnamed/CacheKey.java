package unnamed;

/** A key with its value. */
public final class CacheKey {
    public final Object key;
    public final Object value;

    public CacheKey(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
