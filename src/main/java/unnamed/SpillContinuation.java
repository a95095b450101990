/*
 * Continuation for TableChangeCollector.collectChanges. On each resume it stores the incoming
 * result in result, sets the high bit of resumeLabel and calls collectChanges again with a null
 * first argument and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class SpillContinuation extends ContinuationImpl {
    int[] spill;
    final TableChangeCollector owner;
    Object result;
    int resumeLabel;

    public SpillContinuation(TableChangeCollector collector, Continuation cont) {
        super(cont);
        owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks the continuation as resumed.
        this.resumeLabel |= 0x80000000;
        return owner.collectChanges(null, this);
    }
}
