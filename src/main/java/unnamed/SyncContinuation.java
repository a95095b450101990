/*
 * Continuation for a suspended processDenylist call. It stores the resumed value, sets the sign
 * bit of flags, and re-enters processDenylist with a null request and itself as the continuation.
 * The request field is available for the resumed call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class SyncContinuation extends ContinuationImpl {
    Object holder;
    DeviceHealthLeversProto request;
    Object result;
    int flags;
    int index;
    long startTime;
    final NetworkDenylistManager controller;

    public SyncContinuation(NetworkDenylistManager controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.flags |= Integer.MIN_VALUE;
        return controller.processDenylist(null, this);
    }
}
