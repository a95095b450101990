/*
 * A two-argument suspend lambda that forwards its pair of ints to the owner's handler and finishes
 * with Unit. invoke builds a fresh copy bound to the given continuation through create, then runs
 * that copy from label 0.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

final class InsightSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    final int firstArg;
    final int secondArg;
    final GenAiInsightProcessor owner;
    int label;

    public InsightSuspendAction(GenAiInsightProcessor genAiInsightProcessor, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.owner = genAiInsightProcessor;
        this.firstArg = i;
        this.secondArg = i2;
    }

    @Override // unnamed.TransactionFunction
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a new instance through create: the captured ints are reused, but label
        // starts again at 0 and the scope argument is not kept.
        return ((InsightSuspendAction) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // unnamed.SuspendBody
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Rethrows if the lambda was resumed with a failure result, before the label is examined.
        ResultKt.throwOnFailure(obj);
        if (i == 0) {
            GenAiInsightProcessor genAiInsightProcessor = this.owner;
            int i1 = this.firstArg;
            int i2 = this.secondArg;
            // label is set to 1 before the call, so a resumption after suspension skips the
            // handler and just returns Unit.
            this.label = 1;
            if (genAiInsightProcessor.handler.handle(i1, i2, this) == suspended) {
                return suspended;
            }
        }
        return UnitValue.INSTANCE;
    }

    @Override // unnamed.SuspendBody
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsightSuspendAction(this.owner, this.firstArg, this.secondArg, continuation);
    }
}
