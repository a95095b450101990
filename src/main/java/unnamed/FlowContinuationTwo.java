/*
 * Continuation for ImpulseProcessor.handleRequest. On resume it stores the result, sets the sign
 * bit of label, and re-enters handleRequest with a null request and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class FlowContinuationTwo extends ContinuationImpl {
    Object result;
    int label;
    ImpulseSignal request;
    Float threshold;
    Boolean flag;
    final ImpulseProcessor owner;

    public FlowContinuationTwo(ImpulseProcessor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.handleRequest(null, this);
    }
}
