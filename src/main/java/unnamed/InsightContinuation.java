/*
 * The continuation frame for GenAiInsightProcessor.computeStatus. It saves a count and an index
 * across suspension, and re-enters computeStatus with itself when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class InsightContinuation extends ContinuationImpl {
    /**
     * The count and index as they stood when the computation suspended.
     */
    int savedCount;
    Object result;
    int savedIndex;
    int label;
    final GenAiInsightProcessor owner;

    public InsightContinuation(GenAiInsightProcessor genAiInsightProcessor, Continuation continuation) {
        super(continuation);
        this.owner = genAiInsightProcessor;
    }

    @Override // unnamed.ResumableFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before calling back into the processor.
        this.label |= Integer.MIN_VALUE;
        return this.owner.computeStatus(this);
    }
}
