/*
 * Holds the fixed bucket list read by ScreenEventDaoImpl.queryBuckets: the historic screen-off
 * feature name paired with 0 and the screen-on name paired with 1, one query each.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class BucketDefinitions {
    public static final List bucketDefinitions;

    static {
        Pair[] pairs = new Pair[2];
        String airplaneModeState = ServingFeatureNames.AIRPLANE_MODE_STATE;
        pairs[0] = new Pair(ServingFeatureNames.HISTORIC_SCREEN_OFF_STATE, 0);
        pairs[1] = new Pair(ServingFeatureNames.HISTORIC_SCREEN_ON_STATE, 1);
        bucketDefinitions = CollectionsKt.listOf(pairs);
    }
}
