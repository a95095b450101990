// Stand-in for Guava's Cache as CacheBuilder builds it without a loader (LocalCache's manual
// cache): a map that, when bounded, drops the least recently used entry once it holds more than
// its maximum size.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ObjectCache<K, V> {
    private final Map<K, V> entries;

    ObjectCache(long maximumSize) {
        entries = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return maximumSize >= 0 && size() > maximumSize;
            }
        };
    }

    /** The value cached for the key (counting as a use of it), or null. */
    public synchronized V getIfPresent(Object key) {
        return entries.get(key);
    }

    public synchronized void put(K key, V value) {
        entries.put(key, value);
    }
}
