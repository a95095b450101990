/*
 * The continuation frame for GenAiInsightProcessor.refreshDayIfNeeded. It keeps a Mutex and an
 * index across suspension, and re-enters refreshDayIfNeeded with itself when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class InsightSecondContinuation extends ContinuationImpl {
    kotlinx.coroutines.sync.Mutex savedItem;
    Object result;
    int savedIndex;
    int label;
    final GenAiInsightProcessor owner;

    public InsightSecondContinuation(GenAiInsightProcessor genAiInsightProcessor, Continuation continuation) {
        super(continuation);
        this.owner = genAiInsightProcessor;
    }

    @Override // unnamed.ResumableFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before calling back into the processor.
        this.label |= Integer.MIN_VALUE;
        // The resumed result is stored above, so refreshDayIfNeeded can read it from this frame.
        return this.owner.refreshDayIfNeeded(this);
    }
}
