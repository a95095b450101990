package unnamed;

import android.app.job.JobParameters;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.apps.turbo.brella.examples.RemainingTimeExampleStoreDataTtlService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies launched with two captured values; kind picks the body. Kind 6 is the example-store
 * TTL job's run while personalization and its evaluation are both off: the stored examples serve
 * neither, so all of them are deleted, and the job finishes. Kind 4 is the Impulse register call
 * (ImpulseRegister): like the unregister call (TaskSuspendLambda kind 6) it binds the server and
 * sends the event list's bytes, under the next transaction code after unregister's 3, as the
 * source does not hold the register code. Kind 5 is the Impulse client's request-list callback:
 * ActionRunner builds the report of the request list, then handles its actions.
 */
public final class TransactionBodyBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Object first;
    private final Object second;
    private final int kind;
    private int label;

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
        if (kind == 4) {
            if (label == 0) {
                ImpulseConnection conn = ((PackageUidHolder) first).getConnection();
                if (conn == null) return Unit.INSTANCE;
                label = 1;
                result = conn.getOrBindBinder(this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
            }
            BinderProxy binder = (ImpulseServerProxy) result;
            if (binder != null) {
                Parcel data = binder.obtainData();
                data.writeByteArray(((ImpulseEventList) second).toByteArray());
                try {
                    binder.transact(4, data).recycle();
                } catch (RemoteException e) {
                    throw e.rethrowAsRuntimeException();
                }
            }
            return Unit.INSTANCE;
        }
        if (kind == 5) {
            ActionRunner runner = (ActionRunner) first;
            if (label == 0) {
                label = 1;
                result = runner.buildReport((ImpulseRequestList) second, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
            }
            if (label == 1) {
                label = 2;
                result = runner.handleActions((ThermalStateReport) result, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
            }
            return Unit.INSTANCE;
        }
        RemainingTimeExampleStoreDataTtlService service = (RemainingTimeExampleStoreDataTtlService) first;
        service.getExampleStoreOperations().deleteExamplesBefore(Long.MAX_VALUE);
        service.jobFinished((JobParameters) second, false);
        return Unit.INSTANCE;
    }
}
