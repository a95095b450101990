/*
 * Continuation state for a suspended GenAiInsightProcessor.generateInsight call. Its slots hold a
 * date, a RequestSignature, an ObjectRef and a Mutex across the suspension.
 */
package unnamed;

import java.time.LocalDate;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

final class ProcessCacheContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object result;
    int label;
    LocalDate L$2;
    RequestSignature L$3;
    Ref.ObjectRef L$4;
    kotlinx.coroutines.sync.Mutex L$5;
    final GenAiInsightProcessor this$0;

    public ProcessCacheContinuation(GenAiInsightProcessor elementSpecs, Continuation delegate) {
        super(delegate);
        this.this$0 = elementSpecs;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume before generateInsight is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.generateInsight(null, this);
    }
}
