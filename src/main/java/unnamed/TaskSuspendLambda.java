/*
 * Runs one of several short suspend tasks on a receiver object. Each invoke builds a fresh
 * instance through create, bound to the caller's continuation, and starts its invokeSuspend with
 * Unit. Selector 6 binds an Impulse connection's binder and sends it transaction 3. Selector 10
 * runs the thermal provider's temperature query. Selector 11 reads recent lever events inside a
 * database transaction, and the remaining selectors drain a flow. label tells a first entry (0)
 * from a resume after a suspending call (1), and result then carries that call's value.
 */
package unnamed;

import android.content.Context;


import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase;
import com.google.android.apps.turbo.adaptiveplatform.provider.ThermalProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.internal.NopCollector;

/**
 * One lambda class holds thirteen suspend bodies, chosen by selector 0 to 13 (5 unused). receiver is the
 * object each body calls. Its runtime type must match what that selector casts to in create and
 * invokeSuspend, or a ClassCastException follows.
 */
public final class TaskSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed per instance; create keeps 6, 10 and 11 and turns every other value into 13.
     */
    private final int selector;
    final Object receiver;
    /**
     * Set to 1 just before each suspending call, so that a resume takes the branch that reads the
     * value from result.
     */
    int label;

    @Override
    public final Object invoke(Object coroutineScope, Object cont) {
        // All four branches do the same thing, so the selector does not change how invoke behaves.
        switch (selector) {
            case 6:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((TaskSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object newObject, Continuation completion) {
        // The scope argument is ignored, and only the receiver and selector are carried over. Any
        // selector 5 or outside 0 to 12, including a negative one, comes back as selector 13.
        switch (selector) {
            case 6:
                return new TaskSuspendLambda((PackageUidHolder) this.receiver, completion, 6);
            case 10:
                return new TaskSuspendLambda((ThermalProvider) this.receiver, completion, 10);
            case 11:
                return new TaskSuspendLambda((NetworkDenylistManager) this.receiver, completion, 11);
            default:
                return new TaskSuspendLambda((FlowSource) this.receiver, completion, 13);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (selector) {
            case 6: {
                java.lang.Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label != 0) {
                    CollectionUtils.throwOnFailure(result);
                } else {
                    CollectionUtils.throwOnFailure(result);
                    ImpulseConnection conn = ((PackageUidHolder) receiver).getConnection();
                    // Without a connection the task ends at once with Unit, and nothing is bound
                    // or sent.
                    if (conn == null) return Unit.INSTANCE;
                    label = 1;
                    result = conn.getOrBindBinder(this);
                    // On suspension the marker is returned, and the rest runs when this lambda is
                    // resumed with the binder in result.
                    if (result == obj) return obj;
                }
                BinderProxy binder = (ImpulseServerProxy) result;
                // A null binder skips the transaction, and the task still ends with Unit.
                if (binder != null) {
                    try {
                        // Sends transaction code 3 with data from obtainData and recycles the
                        // reply at once without reading it.
                        binder.transact(3, binder.obtainData()).recycle();
                    } catch (android.os.RemoteException e) {
                        // rethrowAsRuntimeException turns the checked RemoteException into an
                        // unchecked one, so invokeSuspend need not declare it.
                        throw e.rethrowAsRuntimeException();
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                java.lang.Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label != 0) {
                    CollectionUtils.throwOnFailure(result);
                    // On resume, result holds the query's value and becomes this task's result.
                    return result;
                }
                CollectionUtils.throwOnFailure(result);
                TransactionBlock2 dao = ((ThermalProvider) receiver).temperatureDao;
                if (dao == null) {
                    // This Kotlin intrinsic always throws, so the null assignment after it never
                    // takes effect.
                    Intrinsics.throwUninitializedPropertyAccessException("temperatureDao");
                    dao = null;
                }
                label = 1;
                java.lang.Object res = dao.query(this);
                // Returns the suspension marker if the query suspended, or else its value
                // directly.
                return res == obj ? obj : res;
            }
            case 11: {
                java.lang.Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (label != 0) {
                    CollectionUtils.throwOnFailure(result);
                    return result;
                }
                CollectionUtils.throwOnFailure(result);
                Context context = ((NetworkDenylistManager) receiver).context;
                LeversEventDao dao = TurboDatabase.getInstance(context).appThermalDao();
                label = 1;
                // The block is DaoQueries variant 6, so the result is the list of up to 50 newest
                // lever events.
                java.lang.Object res = DBUtil.withTransactionCoroutine(((LeversEventDaoImpl) dao).__db, true, false, new DaoQueries(6), this);
                return res == obj ? obj : res;
            }
            default: {
                java.lang.Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The label is read before it can change; a nonzero value means the flow has
                // already been collected, so the task ends with Unit.
                int startLabel = label;
                CollectionUtils.throwOnFailure(result);
                if (startLabel == 0) {
                    FlowSource source = (FlowSource) receiver;
                    label = 1;
                    // NopCollector's emit does nothing, so this runs the flow to completion only
                    // for its side effects.
                    java.lang.Object res = source.collect(NopCollector.INSTANCE, this);
                    // Unit is returned rather than collect's value.
                    return res == obj ? obj : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }

    public TaskSuspendLambda(PackageUidHolder holder, Continuation cont, int selector) {
        // An arity of 2 matches the scope and continuation arguments that invoke takes; the other
        // constructors differ only in the receiver type.
        super(2, cont);
        this.selector = selector;
        this.receiver = holder;
    }

    public TaskSuspendLambda(NetworkDenylistManager manager, Continuation cont, int selector) {
        super(2, cont);
        this.selector = selector;
        this.receiver = manager;
    }

    public TaskSuspendLambda(ThermalProvider provider, Continuation cont, int selector) {
        super(2, cont);
        this.selector = selector;
        this.receiver = provider;
    }

    public TaskSuspendLambda(FlowSource source, Continuation cont, int selector) {
        super(2, cont);
        this.selector = selector;
        this.receiver = source;
    }
}
