/*
 * Continuation for ImpulseProcessor.handleEvent. On resume it stores the result, sets the sign bit
 * of label, and re-enters handleEvent with a null event and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class FlowContinuationOne extends ContinuationImpl {
    Object savedState;
    Object savedArg;
    Object result;
    int label;
    ImpulseEvent request;
    final ImpulseProcessor owner;

    public FlowContinuationOne(ImpulseProcessor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.handleEvent(null, this);
    }
}
