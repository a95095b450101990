/*
 * Contract for querying batches, persisting events through a suspend-style call, and testing
 * whether an event is held.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ImpulseStore {
    BatchQuery queryBatch(ImpulseEvent event, ImpulseBatch batch);

    Object persist(ImpulseEvent event, Continuation continuation);

    boolean contains(ImpulseEvent event);
}
