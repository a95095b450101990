/*
 * Resumption state for a suspending initSession call. On resume it stores the result, sets the top
 * bit of label and calls initSession again with zero arguments and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class SummaryContinuation extends ContinuationImpl {
    Object result;
    int label;
    final AiCoreFeatureLoader service;

    public SummaryContinuation(AiCoreFeatureLoader service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.initSession(0, 0, this);
    }
}
