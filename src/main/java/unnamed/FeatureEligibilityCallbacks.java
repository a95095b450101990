/*
 * Declares two suspend-style entry points; each takes a Continuation and returns either its result
 * or the suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FeatureEligibilityCallbacks {
    Object checkEligibility(Continuation continuation);

    Object fetchFeatures(Continuation continuation);
}
