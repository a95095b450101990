/*
 * Resumption state for a suspending sendFeedback call. On resume it stores the result, sets the
 * top bit of label and calls sendFeedback again with null arguments and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class ProcessorContinuation extends ContinuationImpl {
    Object result;
    int label;
    final FeedbackSender owner;

    public ProcessorContinuation(FeedbackSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendFeedback(null, null, this);
    }
}
