// Stand-in for Guava's ImmutableMap.copyOf under the name MapUtil: joined to ImmutableMap.
package unnamed;

import java.util.Map;

public final class MapUtil {
    private MapUtil() {
    }

    public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
        return ImmutableMap.copyOf(map);
    }
}
