/*
 * Coroutine continuation that holds the suspended state of findTopActivity and re-enters that
 * method when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class PendingCallContinuationA extends ContinuationImpl {
    long savedTimestamp;
    Object savedObject;
    Object result;
    int label;
    String savedName;
    final PixelStateDataManager auraSuit;

    public PendingCallContinuationA(PixelStateDataManager auraSuit, Continuation completion) {
        super(completion);
        this.auraSuit = auraSuit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks the label as resumed. Kotlin suspend state machines test this
        // flag to tell a resumed call from a new one.
        label |= 0x80000000;
        return auraSuit.findTopActivity(null, 0L, null, null, this);
    }
}
