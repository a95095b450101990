package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** The scope ImpulseConnection runs its hand-overs in, made from the Impulse factory as Impulse makes its own. */
final class HistoryStores {
    private HistoryStores() {
    }

    static CoroutineScope create(Factory factory) {
        return CoroutineUtils.createScope(factory.provide(1));
    }
}
