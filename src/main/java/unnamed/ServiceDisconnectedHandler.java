/*
 * Coroutine body that applies a service-disconnected event to an ImpulseConnection under its
 * mutex. After locking it acts on connectionState: EMPTY changes nothing and yields Integer 0,
 * CONNECTING calls resetState, and CONNECTED reports connectStartMillis and connectStartElapsed to
 * usageTracker, then calls resetState and unbind in that order. The mutex is released in a finally
 * block whichever branch runs or throws.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceDisconnectedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    final ImpulseConnection owner;
    final CoroutineMutex mutex;
    /**
     * Copied into each instance made by create; invokeSuspend does not read it.
     */
    final String packageName;
    Object mutexHolder;
    int label;

    public ServiceDisconnectedHandler(CoroutineMutex mutex, Continuation completion, ImpulseConnection owner, String packageName) {
        super(2, completion);
        this.mutex = mutex;
        this.owner = owner;
        this.packageName = packageName;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return ((ServiceDisconnectedHandler) continuation).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ImpulseConnection owner = this.owner;
        String name = this.packageName;
        return new ServiceDisconnectedHandler(this.mutex, completion, owner, name);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object lockedMutex;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object value;
        switch (this.label) {
            case 0:
                CollectionUtils.throwOnFailure(result);
                CoroutineMutex mutex = this.mutex;
                this.mutexHolder = mutex;
                // Label 1 before lock means a resumed run takes the mutex from mutexHolder rather
                // than locking twice.
                this.label = 1;
                if (mutex.lock(this) == suspended) {
                    return suspended;
                }
                lockedMutex = mutex;
                break;
            default:
                lockedMutex = this.mutexHolder;
                CollectionUtils.throwOnFailure(result);
                break;
        }

        try {
            switch (this.owner.connectionState.ordinal()) {
                case 0:
                    value = new Integer(0);
                    break;
                case 1:
                    this.owner.resetState();
                    value = Unit.INSTANCE;
                    break;
                case 2:
                    // The start timestamps are read from the owner and boxed as Long before
                    // resetState runs.
                    this.owner.usageTracker.accept(new Long(this.owner.connectStartMillis), new Long(this.owner.connectStartElapsed));
                    this.owner.resetState();
                    this.owner.unbind();
                    value = Unit.INSTANCE;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } finally {
            ((CoroutineMutex) lockedMutex).unlock();
        }

        return value;
    }
}
