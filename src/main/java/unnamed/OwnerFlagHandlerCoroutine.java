/*
 * Calls owner.e with the Boolean argument and transactionConfig, and returns a gwz that pairs the
 * acu result with that Boolean. If the call fails, at once or on resumption, the Throwable is kept
 * in error. transactionConfig is then invoked with the same Boolean to obtain an int, and the pair
 * holds an ack of the Throwable and that int instead. Label 0 is first entry, 1 means waiting on
 * owner.e and 2 means waiting on transactionConfig.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;

final class OwnerFlagHandlerCoroutine extends gzm implements ham {
    Object error;
    boolean flag;
    int label;
    final abu owner;
    final ham transactionConfig;

    public OwnerFlagHandlerCoroutine(abu owner, ham transactionConfig, gyv continuation) {
        super(2, continuation);
        this.owner = owner;
        this.transactionConfig = transactionConfig;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        return ((OwnerFlagHandlerCoroutine) c(Boolean.valueOf(((Boolean) obj).booleanValue()), (gyv) obj2)).b(Unit.INSTANCE);
    }

    @Override
    public final Object b(Object obj) {
        boolean z = this.flag;
        gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
        int i = this.label;
        acu outcome = null;
        Object error;
        // Label 2: obj is the int from transactionConfig, and the failure saved before suspending
        // is read back from the field because locals do not survive suspension.
        if (i != 0 && i != 1) {
            error = this.error;
            ResultKt.throwOnFailure(obj);
        } else {
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
            }
            Throwable failure = null;
            try {
                // At label 1 the resumed result is checked inside the try, so a failure delivered
                // by owner.e lands in the same catch as one thrown synchronously.
                if (i == 1) {
                    ResultKt.throwOnFailure(obj);
                } else {
                    this.flag = z;
                    this.label = 1;
                    obj = this.owner.e(z, this.transactionConfig, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                outcome = (acu) obj;
            } catch (Throwable th) {
                failure = th;
            }
            if (failure == null) {
                return new gwz(outcome, Boolean.valueOf(z));
            }
            this.error = failure;
            this.flag = z;
            this.label = 2;
            obj = this.transactionConfig.a(Boolean.valueOf(z), this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
            error = failure;
        }
        int intValue = ((Number) obj).intValue();
        outcome = new ack((Throwable) error, intValue);
        return new gwz(outcome, Boolean.valueOf(z));
    }

    @Override
    public final gyv c(Object obj, gyv continuation) {
        OwnerFlagHandlerCoroutine ownerFlagHandlerCoroutine = new OwnerFlagHandlerCoroutine(this.owner, this.transactionConfig, continuation);
        ownerFlagHandlerCoroutine.flag = ((Boolean) obj).booleanValue();
        return ownerFlagHandlerCoroutine;
    }
}
