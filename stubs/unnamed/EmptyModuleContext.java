// Stand-in for EmptyCoroutineContext as the default context of a gRPC Kotlin service.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyModuleContext {
    public static final ModuleContext INSTANCE = new ModuleContext(EmptyCoroutineContext.INSTANCE);

    private EmptyModuleContext() {
    }
}
