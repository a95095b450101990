package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** The scope ImpulseConnection runs its hand-overs in, made from the Impulse factory as Impulse makes its own. */
final class HistoryStores {
    private HistoryStores() {
    }

    static CoroutineScope create(Factory factory) {
        return CoroutineScopeKt.CoroutineScope(factory.provide(1));
    }
}
