// Stand-in for Guava's ImmutableMap: an unmodifiable, null-free map in insertion order.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Wraps an insertion-ordered map. of and copyOf both go through ImmutableMapBuilder, so they take
 * its null and duplicate-key checks, and get or containsKey of null answer null or false without
 * throwing.
 */
public final class ImmutableMap<K, V> extends AbstractMap<K, V> {
    public static final ImmutableMap EMPTY = new ImmutableMap<>(Collections.emptyMap());

    private final Map<K, V> entries;

    ImmutableMap(Map<K, V> entries) {
        this.entries = entries;
    }

    /** A map of the given keys and values, alternating: of(k1, v1, k2, v2, ...). */
    public static <K, V> ImmutableMap<K, V> of(Object... keysAndValues) {
        ImmutableMapBuilder<K, V> builder = new ImmutableMapBuilder<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            builder.put((K) keysAndValues[i], (V) keysAndValues[i + 1]);
        }
        return builder.build();
    }

    public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
        if (map instanceof ImmutableMap) {
            return (ImmutableMap<K, V>) map;
        }
        ImmutableMapBuilder<K, V> builder = new ImmutableMapBuilder<>();
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            builder.put(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public V get(Object key) {
        return key == null ? null : entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return key != null && entries.containsKey(key);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
