/*
 * Callback pair run around an RPC, both resumed through a coroutine continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FeatureEligibilityRpcHandler {
    Object handleRequest(Continuation continuation);

    Object handleResponse(Continuation continuation);
}
