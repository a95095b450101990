/*
 * Keeps ActionRunner.buildReport state, including the event, threshold and enabled flag, across
 * suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ImpulseBContinuation extends ContinuationImpl {
    Object input;
    int label;
    ImpulseRequestList event;
    Float threshold;
    Boolean enabled;
    final ActionRunner outer;

    public ImpulseBContinuation(ActionRunner outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Sets label's top bit to mark a resume, keeping the step in the low bits, then re-enters
        // buildReport.
        this.label |= Integer.MIN_VALUE;
        return outer.buildReport(null, this);
    }
}
