/*
 * Continuation state for a suspended RequestResult.fetchOwnerState call; result holds the value it
 * resumes with.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    final RequestResult this$0;

    public OwnerCallContinuation(RequestResult elementSpecs, Continuation delegate) {
        super(delegate);
        this.this$0 = elementSpecs;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resume; fetchOwnerState is then re-entered with
        // this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchOwnerState(null, null, this);
    }
}
