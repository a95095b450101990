/*
 * Suspend frame for a call into SuspendOwner. On resume it stores the incoming result, sets the
 * sign bit of labelBits, and re-enters owner.run with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class OwnerSuspendContinuation extends ContinuationImpl {
    Object result;
    int labelBits;
    final SuspendOwner owner;

    public OwnerSuspendContinuation(SuspendOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}
