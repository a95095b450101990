/*
 * Continuation for a suspended logDenylistEvent call. It records the resumed value, sets the sign
 * bit of flags, and then re-enters logDenylistEvent with zero arguments and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class LoopContinuation extends ContinuationImpl {
    int flags;
    Object result;
    int index;
    int count;
    long timeMs;
    final NetworkDenylistManager controller;

    public LoopContinuation(NetworkDenylistManager controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.flags |= Integer.MIN_VALUE;
        return controller.logDenylistEvent(0, 0, 0L, this);
    }
}
