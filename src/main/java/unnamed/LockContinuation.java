/*
 * Continuation object for ImpulseConnection.lock: on resumption it stores the result, sets the
 * sign bit of labelBits and calls lock again with itself, so lock can read both from it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class LockContinuation extends ContinuationImpl {
    CoroutineMutex mutex;

    Object result;
    final ImpulseConnection connection;
    int labelBits;

    public LockContinuation(ImpulseConnection connection, Continuation completion) {
        super(completion);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.connection.lock(this);
    }
}
