/*
 * Continuation for buildNetworkDenylist that stores the resumed value, sets label's sign bit and
 * calls that method again with itself and null, 0L, 0.0f and false.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ApplyTierContinuationC extends ContinuationImpl {
    boolean flag;
    int label;
    long timestamp;
    Object result;
    Wrapper mutex;
    final DeviceHealthLeversManager owner;

    public ApplyTierContinuationC(DeviceHealthLeversManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.buildNetworkDenylist(null, 0L, 0.0f, false, this);
    }
}
