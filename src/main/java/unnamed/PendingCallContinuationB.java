/*
 * Continuation for getTopActivity. Its fields keep saved values across suspension, and
 * invokeSuspend stores the result and calls getTopActivity again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class PendingCallContinuationB extends ContinuationImpl {
    Object savedObject;
    long savedTimestamp;
    Object result;
    int label;
    String savedName;
    TopActivityState savedState;
    final PixelStateDataManager auraSuit;

    public PendingCallContinuationB(PixelStateDataManager auraSuit, Continuation completion) {
        super(completion);
        this.auraSuit = auraSuit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Passes null for the first argument, plus this continuation, whose flagged label tells
        // the callee it is resuming.
        return auraSuit.getTopActivity(null, this);
    }
}
