/*
 * Suspension frame for NetworkDenylistManager.isRequestBlocked that keeps its locals between
 * suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ResultContinuation extends ContinuationImpl {
    long timestamp;
    Object result;
    int label;
    String key;
    final NetworkDenylistManager owner;

    public ResultContinuation(NetworkDenylistManager networkDenylistManager, Continuation continuation) {
        super(continuation);
        this.owner = networkDenylistManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label to mark this as a resumed call, then re-enters with a null
        // argument and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isRequestBlocked(null, this);
    }
}
