// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// CoroutineScopes: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoroutineScopes {
    private CoroutineScopes() {}

    public static CoroutineScope fromContext(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
