/*
 * Keeps ActionRunner.handleActions state, such as the step label and the ThermalStateReport
 * request, across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ImpulseAContinuation extends ContinuationImpl {
    Object savedState;
    Object savedSecond;
    Object result;
    int label;
    ThermalStateReport request;
    final ActionRunner outer;

    public ImpulseAContinuation(ActionRunner outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets label's top bit to mark a resume, then re-enters
        // handleActions with this object.
        this.label |= Integer.MIN_VALUE;
        return outer.handleActions(null, this);
    }
}
