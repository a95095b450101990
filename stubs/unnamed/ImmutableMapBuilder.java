// Stand-in for Guava's ImmutableMap.Builder: a second put of the same key fails at build().
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A null key or value fails at put with a NullPointerException naming the entry. Entries keep put
 * order, and an empty builder yields the shared EMPTY map.
 */
public final class ImmutableMapBuilder<K, V> {
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();

    public ImmutableMapBuilder<K, V> put(K key, V value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
        entries.add(new java.util.AbstractMap.SimpleImmutableEntry<>(key, value));
        return this;
    }

    public ImmutableMapBuilder<K, V> putEntry(Map.Entry<? extends K, ? extends V> entry) {
        return put(entry.getKey(), entry.getValue());
    }

    public ImmutableMap<K, V> build() {
        if (entries.isEmpty()) {
            return ImmutableMap.EMPTY;
        }
        Map<K, V> map = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : entries) {
            if (map.put(entry.getKey(), entry.getValue()) != null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + entry.getKey());
            }
        }
        return new ImmutableMap<>(Collections.unmodifiableMap(map));
    }
}
