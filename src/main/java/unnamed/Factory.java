package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Gives the coroutine context the Impulse queue and connection run in (Impulse asks for kind 1). */
public interface Factory {
    CoroutineContext provide(int kind);
}
