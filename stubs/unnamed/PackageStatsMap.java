// Stand-in for the ArrayMap GMS's client code keeps its per-API maps in (insertion order kept).
package unnamed;

import java.util.LinkedHashMap;

public final class PackageStatsMap<K, V> extends LinkedHashMap<K, V> {
}
