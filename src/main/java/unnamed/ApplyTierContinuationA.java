/*
 * Continuation for applyInternalThrottleTier. It keeps the resumed value, label, a flag and a
 * time, and on resumption sets label's sign bit and re-enters that method with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ApplyTierContinuationA extends ContinuationImpl {
    Object savedResult;
    int label;
    boolean savedFlag;
    long savedTime;
    final DeviceHealthLeversManager owner;

    public ApplyTierContinuationA(DeviceHealthLeversManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.applyInternalThrottleTier(0, 0L, this);
    }
}
