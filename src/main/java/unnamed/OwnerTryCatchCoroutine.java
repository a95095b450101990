/*
 * A one-argument suspend block that calls owner.e(true, transactionConfig, …) and returns a gwz
 * pairing its acu result with true. A failure of that call, thrown at once or delivered on
 * resumption at label 1, is stored in error. transactionConfig is then invoked with true to get an
 * int, and the pair carries an ack of the Throwable and that int instead.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;

final class OwnerTryCatchCoroutine extends gzm implements hai {
    Object error;
    int label;
    final abu owner;
    final ham transactionConfig;

    public OwnerTryCatchCoroutine(abu owner, ham transactionConfig, gyv continuation) {
        super(1, continuation);
        this.owner = owner;
        this.transactionConfig = transactionConfig;
    }

    @Override
    public final Object a(Object obj) {
        return new OwnerTryCatchCoroutine(this.owner, this.transactionConfig, (gyv) obj).b(Unit.INSTANCE);
    }

    @Override
    public final Object b(Object obj) {
        gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
        int i = this.label;
        Boolean flag = true;
        acu outcome = null;
        Object error;
        // Label 2: obj holds the int from transactionConfig, and the failure is read back from the
        // field since locals do not survive suspension.
        if (i != 0 && i != 1) {
            error = this.error;
            ResultKt.throwOnFailure(obj);
        } else {
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
            }
            Throwable failure = null;
            try {
                // Checking the resumed result inside the try routes a failure from owner.e into
                // the same catch as a synchronous throw.
                if (i == 1) {
                    ResultKt.throwOnFailure(obj);
                } else {
                    this.label = 1;
                    obj = this.owner.e(true, this.transactionConfig, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                outcome = (acu) obj;
            } catch (Throwable th) {
                failure = th;
            }
            if (failure == null) {
                return new gwz(outcome, flag);
            }
            // Saved before transactionConfig may suspend, so the label 2 resumption can still
            // build its ack.
            this.error = failure;
            this.label = 2;
            obj = this.transactionConfig.a(flag, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
            error = failure;
        }
        int intValue = ((Number) obj).intValue();
        outcome = new ack((Throwable) error, intValue);
        return new gwz(outcome, flag);
    }
}
