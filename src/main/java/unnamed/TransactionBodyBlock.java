package unnamed;

import android.app.job.JobParameters;

import com.google.android.apps.turbo.brella.examples.RemainingTimeExampleStoreDataTtlService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies launched with two captured values; kind picks the body. Kind 6 is the example-store
 * TTL job's run while personalization and its evaluation are both off: the stored examples serve
 * neither, so all of them are deleted, and the job finishes. Kinds 4 and 5 (impulse) are not in the tree.
 */
public final class TransactionBodyBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Object first;
    private final Object second;
    private final int kind;

    public TransactionBodyBlock(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new TransactionBodyBlock(first, second, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((TransactionBodyBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind != 6) {
            throw new IllegalStateException("TransactionBodyBlock kind " + kind + " is not in the tree");
        }
        RemainingTimeExampleStoreDataTtlService service = (RemainingTimeExampleStoreDataTtlService) first;
        service.getExampleStoreOperations().deleteExamplesBefore(Long.MAX_VALUE);
        service.jobFinished((JobParameters) second, false);
        return Unit.INSTANCE;
    }
}
