// Stand-in for AndroidX collection's arrayMapOf(vararg pairs): an ArrayMap holding the pairs, later
// pairs replacing earlier ones with the same key.
package unnamed;

import android.util.ArrayMap;
import kotlin.Pair;

public final class MapBuilder {
    private MapBuilder() {}

    public static ArrayMap fromPairs(Pair[] pairs) {
        ArrayMap map = new ArrayMap(pairs.length);
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
