/*
 * Continuation for ActionRunner.run. On each resume it stores the incoming result, sets the high
 * bit of resumeLabel and calls run again with a null first argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class OwnerContinuation extends ContinuationImpl {
    Object result;
    final ActionRunner owner;
    int resumeLabel;
    Object spill;

    public OwnerContinuation(ActionRunner runner, Continuation cont) {
        super(cont);
        owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks the continuation as resumed.
        this.resumeLabel |= 0x80000000;
        return owner.run(null, this);
    }
}
