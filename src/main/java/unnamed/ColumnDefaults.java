/*
 * Builds a list once, at class load, that pairs the historic DND off and on state names with the
 * stored values 0 and 1.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;

public final class ColumnDefaults {
    public static final List defaults;

    static {
        Pair[] arr = new Pair[2];
        arr[0] = new Pair(ServingFeatureNames.HISTORIC_DND_OFF_STATE, 0);
        arr[1] = new Pair(ServingFeatureNames.HISTORIC_DND_ON_STATE, 1);
        defaults = CollectionUtils.listOf(arr);
    }
}
