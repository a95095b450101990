/*
 * A one-argument suspend block that first obtains an int and then awaits owner.g.a. When
 * owner.e.b() is true, the int comes from owner.g().c(). Otherwise an aio block is run through
 * withContext on field a of owner.b, read as an hlg. The int is saved in attempt before the await.
 * If the await fails, at once or on resumption at label 4, an ack of the Throwable and that int is
 * passed to owner.i.b before the Throwable is rethrown.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;

final class OwnerRetryCoroutine extends gzm implements hai {
    int attempt;
    int label;
    final abu owner;

    public OwnerRetryCoroutine(abu owner, gyv continuation) {
        super(1, continuation);
        this.owner = owner;
    }

    @Override
    public final Object a(Object obj) {
        return new OwnerRetryCoroutine(this.owner, (gyv) obj).b(Unit.INSTANCE);
    }

    @Override
    public final Object b(Object obj) {
        try {
            gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
            int i = this.label;
            int intValue;
            // Label 4: resumed after owner.g.a, so intValue is read back from attempt, the local
            // from the first pass being gone.
            if (i != 0 && i != 1 && i != 2 && i != 3) {
                intValue = this.attempt;
                try {
                    ResultKt.throwOnFailure(obj);
                } catch (Throwable th) {
                    this.owner.i.b(new ack(th, intValue));
                    throw th;
                }
                return Unit.INSTANCE;
            }
            if (i == 3) {
                ResultKt.throwOnFailure(obj);
            } else {
                boolean loadValue;
                if (i == 1) {
                    ResultKt.throwOnFailure(obj);
                    loadValue = false;
                } else if (i == 2) {
                    ResultKt.throwOnFailure(obj);
                    loadValue = true;
                } else {
                    ResultKt.throwOnFailure(obj);
                    abu store = this.owner;
                    if (store.e.b()) {
                        act version = store.g();
                        this.label = 1;
                        obj = version.c();
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        loadValue = false;
                    } else {
                        this.label = 2;
                        // Nothing suspends here: obj is null and control falls straight into the
                        // aio branch, which moves label to 3 before it can suspend.
                        obj = null;
                        loadValue = true;
                    }
                }
                if (loadValue) {
                    abu store = this.owner;
                    aio reader = new aio(store, (alv) obj, null, 1);
                    this.label = 3;
                    obj = BuildersKt.withContext(((hlg) store.b).a, reader, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            }
            // obj now holds the Number from either c() or the aio block, whichever path was taken.
            intValue = ((Number) obj).intValue();
            Object result;
            try {
                acm pending = this.owner.g;
                this.attempt = intValue;
                this.label = 4;
                result = pending.a(this);
            } catch (Throwable th) {
                // Records the failure as the current state before rethrowing it.
                this.owner.i.b(new ack(th, intValue));
                throw th;
            }
            if (result == coroutineSingletons) {
                return coroutineSingletons;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, unchanged and without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
