/*
 * Receives Unit items; for each it awaits owner.c(true, continuation) unless owner.i.a() currently
 * holds an ach, in which case the item is ignored.
 */
package unnamed;

import kotlin.Unit;

final class OwnerStatusCollector implements him {
    final abu owner;

    public OwnerStatusCollector(abu owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object obj, gyv continuation) {
        Unit unit = (Unit) obj;
        abu store = this.owner;
        if (!(store.i.a() instanceof ach)) {
            Object result = store.c(true, continuation);
            return result == gzc.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
