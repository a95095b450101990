/*
 * Coroutine body that applies a service-connected event to an ImpulseConnection under its mutex.
 * After locking it acts on the owner's connectionState: EMPTY unbinds, CONNECTING becomes
 * CONNECTED with value stored as ipcStub and the owner's binderFlow placed in connectedRef, and
 * CONNECTED only logs an error. The unlock sits in a finally block; the result is Unit, or for
 * CONNECTED the Integer returned by Log.e.
 */
package unnamed;

import android.util.Log;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceConnectedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    final ImpulseConnection owner;

    final CoroutineMutex mutex;
    /**
     * The object handed to the owner as ipcStub on the CONNECTING transition.
     */
    final Object value;
    Object mutexHolder;
    final String logTag;
    /**
     * Written only on the CONNECTING branch, so it keeps whatever it held before on the other
     * branches.
     */
    final ChannelHolder connectedRef;
    int label;

    public ServiceConnectedHandler(CoroutineMutex mutex, Continuation completion, ImpulseConnection owner, String tag, Object value, ChannelHolder connectedRef) {
        super(2, completion);
        this.mutex = mutex;
        this.owner = owner;
        this.logTag = tag;
        this.value = value;
        this.connectedRef = connectedRef;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return ((ServiceConnectedHandler) continuation).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ServiceConnectedHandler(this.mutex, completion, this.owner, this.logTag, this.value, this.connectedRef);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object lockedMutex;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object resultValue;
        switch (this.label) {
            case 0: //first run
                CollectionUtils.throwOnFailure(result);

                CoroutineMutex mutex = this.mutex;
                this.mutexHolder = mutex;
                // label moves to 1 before lock so a suspended lock resumes into the default
                // branch, reusing mutexHolder instead of locking again.
                this.label = 1;
                if (mutex.lock(this) == suspended) {
                    return suspended;
                }
                lockedMutex = mutex;
                break;

            default:  //resumed after the lock was acquired
                lockedMutex = this.mutexHolder;
                CollectionUtils.throwOnFailure(result);
                break;
        }

        try {
            // Ordinals follow ConnectionState's declaration: 0 EMPTY, 1 CONNECTING, 2 CONNECTED.
            switch (this.owner.connectionState.ordinal()) {
                case 0:
                    this.owner.unbind();
                    resultValue = Unit.INSTANCE;
                    break;
                case 1:
                    this.owner.connectionState = ConnectionState.CONNECTED;
                    this.owner.ipcStub = this.value;
                    this.connectedRef.value = this.owner.binderFlow;
                    resultValue = Unit.INSTANCE;
                    break;
                case 2:
                    String tag = this.logTag;
                    int logResult = Log.e("ImpulseConnection", "Impossible branch: onServiceConnected for a CONNECTED connection " + tag);
                    resultValue = new Integer(logResult);
                    break;
                default:
                    // Reached only by an ordinal outside the three declared states.
                    throw new NoWhenBranchMatchedException();
            }
        } finally {
            ((CoroutineMutex) lockedMutex).unlock();
        }

        return resultValue;
    }
}
