/*
 * Continuation for buildLeverUpdate that stores the resumed value, sets label's sign bit and
 * re-enters that method with itself and arguments 0 and 0L.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ApplyTierContinuationB extends ContinuationImpl {
    int label;
    Object result;
    Wrapper mutex;
    final DeviceHealthLeversManager owner;

    public ApplyTierContinuationB(DeviceHealthLeversManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.buildLeverUpdate(0, 0L, this);
    }
}
