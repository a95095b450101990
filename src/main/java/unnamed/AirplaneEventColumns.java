/*
 * Builds, once at class load, a fixed two-entry list that pairs each historic airplane-mode
 * feature name with its state code: 0 for off and 1 for on.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;

public final class AirplaneEventColumns {
    public final static List COLUMNS;

    static {
        Pair[] pairs = new Pair[2];
        String offState = ServingFeatureNames.HISTORIC_AIRPLANE_MODE_OFF_STATE;
        Integer off = 0;
        pairs[0] = new Pair(offState, off);
        String onState = ServingFeatureNames.HISTORIC_AIRPLANE_MODE_ON_STATE;
        Integer on = 1;
        pairs[1] = new Pair(onState, on);
        COLUMNS = CollectionUtils.listOf(pairs);
    }
}
