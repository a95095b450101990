/*
 * A single-step coroutine state machine around one suspending ThermalHistoryDataManager call.
 * create copies manager and kind into a fresh instance, invoke builds one and starts it, and
 * invokeSuspend makes the call on its first run and completes with Unit on a resume.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine bodies of ThermalHistoryResetter: kind 8 clears the thermal history tables, kind 9
 * clears them only when the history data definition changed.
 */
final class LaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ThermalHistoryDataManager manager;
    private final int kind;
    private int label;

    LaunchTask(ThermalHistoryDataManager manager, Continuation continuation, int kind) {
        super(2, continuation);
        this.manager = manager;
        this.kind = kind;
    }

    /**
     * The byte array is ignored; this overload only forwards to the three-argument constructor.
     */
    LaunchTask(ThermalHistoryDataManager manager, Continuation continuation, int kind, byte[] unused) {
        this(manager, continuation, kind);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // The incoming value is dropped; each new coroutine keeps the same manager and kind and so
        // repeats the same call.
        return new LaunchTask(manager, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LaunchTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label is set to 1 before the call, so a resume after suspension takes the else branch
        // and completes without calling the manager again.
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            label = 1;
            // Every kind other than 8 takes the definition-check call, not just 9.
            Object r = kind == 8 ? manager.clearDatabase(this) : manager.resetThermalHistoryDatabaseIfDefinitionChanged(this);
            if (r == suspended) {
                return suspended;
            }
        } else {
            // On resume, a failure from the suspended call is rethrown here.
            kotlin.ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
