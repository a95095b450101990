/*
 * Two suspend blocks share this class, chosen by kind. Kind 0 first awaits owner.g.a.aO. It then
 * collects the flow that hbc.y makes from owner.g().a, handing each item to an
 * OwnerStatusCollector, and returns once that collection returns. Kind 1 only awaits owner.b. Both
 * take two arguments, but c never reads the first, so each invocation runs on a fresh instance of
 * the same kind starting at label 0.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;

final class OwnerStateCoroutine extends gzm implements ham {
    final abu owner;
    private final int kind;
    int label;

    public OwnerStateCoroutine(abu owner, gyv continuation, int i) {
        super(2, continuation);
        kind = i;
        this.owner = owner;
    }

    public OwnerStateCoroutine(abu owner, gyv continuation, int i, byte[] bytes) {
        super(2, continuation);
        kind = i;
        this.owner = owner;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The casts to hej or him throw ClassCastException if the first argument has
                // another type, before any work starts.
                return ((OwnerStateCoroutine) c((hej) obj, (gyv) obj2)).b(Unit.INSTANCE);
            default:
                return ((OwnerStateCoroutine) c((him) obj, (gyv) obj2)).b(Unit.INSTANCE);
        }
    }

    @Override
    public final Object b(Object obj) {
        switch (kind) {
            case 0: {
                gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
                int i = this.label;
                // Label 1 resumes after aO and falls through to start the collection. Label 2
                // means the collection has already finished.
                if (i != 0) {
                    if (i != 1) {
                        ResultKt.throwOnFailure(obj);
                        return Unit.INSTANCE;
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    abu store = this.owner;
                    this.label = 1;
                    Object awaited = store.g.a.aO(this);
                    if (awaited == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                abu store = this.owner;
                // The flow is built only after aO completes, so the collector is not attached
                // before that await.
                hil flow = hbc.y(store.g().a);
                OwnerStatusCollector ownerStatusCollector = new OwnerStatusCollector(store);
                this.label = 2;
                if (flow.aT(ownerStatusCollector, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                return Unit.INSTANCE;
            }
            default: {
                gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
                int i = this.label;
                ResultKt.throwOnFailure(obj);
                // Kind 1 resumed at label 1 has owner.b's result in obj, which is not inspected; a
                // failure was already thrown above.
                if (i == 0) {
                    abu store = this.owner;
                    this.label = 1;
                    if (store.b(this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final gyv c(Object obj, gyv continuation) {
        switch (kind) {
            case 0:
                // Every new instance starts at label 0, so a second invocation of kind 0 awaits aO
                // again before collecting.
                return new OwnerStateCoroutine(this.owner, continuation, 0);
            default:
                return new OwnerStateCoroutine(this.owner, continuation, 1, null);
        }
    }
}
