// Stand-in for the CoroutineContext that a gRPC Kotlin service (AbstractCoroutineServerImpl) runs its
// calls in.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ModuleContext {
    public final CoroutineContext coroutineContext;

    public ModuleContext(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }
}
