/*
 * Continuation that stores the result of a suspended call and resumes it by calling
 * EditorUtils.awaitAndSchedule with the target object and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public long timestampArg;
    public int statusBits;
    public Object resultValue;
    final LeversEventDaoImpl target;
    public LeversEventDaoImpl resultHolder;

    public SuspendCallContinuation(LeversEventDao target, Continuation completion) {
        super(completion);
        // The cast requires the passed LeversEventDao to be a LeversEventDaoImpl; any other
        // implementation fails here with ClassCastException.
        this.target = (LeversEventDaoImpl) target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.statusBits |= Integer.MIN_VALUE;
        return EditorUtils.awaitAndSchedule(this.target, 0, 0, false, 0L, this);
    }
}
