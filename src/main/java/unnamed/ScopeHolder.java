/*
 * Exposes a CoroutineContext through a single getter that implementers supply.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ScopeHolder {
    CoroutineContext getScope();
}
