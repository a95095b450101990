/*
 * Coroutine body that takes a CoroutineMutex, calls resetState on the owning ImpulseConnection
 * while holding it, and releases it in a finally block, so the unlock happens even when resetState
 * throws. mode selects between two branches that do the same work; create keeps mode 0 through the
 * four-argument constructor and uses the five-argument one for any other value. label 0 means the
 * lock has not been requested; any other label means the body is resuming after lock suspended,
 * with the mutex taken from lockedMutex.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LockedCall extends SuspendLambda implements Function2<Object, Object, Object> {
    final ImpulseConnection owner;
    /**
     * Keeps the mutex across the lock suspension so the resumed run unlocks the same one.
     */
    Object lockedMutex;
    final CoroutineMutex mutex;
    int label;
    /**
     * Only 0 is distinguished; every other value takes the default branches.
     */
    private final int mode;

    public LockedCall(CoroutineMutex mutex, Continuation completion, ImpulseConnection owner, int mode) {
        super(2, completion);
        this.mode = mode;
        this.mutex = mutex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation;
        Unit unit;
        switch (this.mode) {
            case 0:
                continuation = this.create((CoroutineScope) scope, (Continuation) completion);
                unit = Unit.INSTANCE;
                return ((LockedCall) continuation).invokeSuspend(unit);
            default:
                continuation = this.create((CoroutineScope) scope, (Continuation) completion);
                unit = Unit.INSTANCE;
                return ((LockedCall) continuation).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Every non-zero mode is rebuilt as mode 1, so e.g. a LockedCall created with mode 2
        // yields a mode-1 copy.
        switch (this.mode) {
            case 0:
                return new LockedCall(this.mutex, completion, this.owner, 0);
            default:
                return new LockedCall(this.mutex, completion, this.owner, 1, null);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended;
        Object localMutex;

        switch (this.mode) {
            case 0:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                switch (this.label) {
                    case 0:
                        CollectionUtils.throwOnFailure(result);
                        CoroutineMutex mutex = this.mutex;
                        this.lockedMutex = mutex;
                        // Set before locking: if lock suspends, the resumption enters the default
                        // branch and does not lock a second time.
                        this.label = 1;
                        if (mutex.lock(this) == suspended) {
                            return suspended;
                        }

                        localMutex = mutex;
                        break;
                    default:
                        localMutex = this.lockedMutex;
                        CollectionUtils.throwOnFailure(result);
                        break;
                }

                try {
                    // Runs with the mutex held; Unit is returned only after finally has unlocked.
                    this.owner.resetState();
                    return Unit.INSTANCE;
                } finally {
                    ((CoroutineMutex) localMutex).unlock();
                }

            default:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                switch (this.label) {
                    case 0:
                        CollectionUtils.throwOnFailure(result);
                        CoroutineMutex mutex = this.mutex;
                        this.lockedMutex = mutex;
                        this.label = 1;
                        if (mutex.lock(this) == suspended) {
                            return suspended;
                        }

                        localMutex = mutex;
                        break;
                    default:
                        localMutex = this.lockedMutex;
                        CollectionUtils.throwOnFailure(result);
                        break;
                }

                try {
                    this.owner.resetState();
                    return Unit.INSTANCE;
                } finally {
                    ((CoroutineMutex) localMutex).unlock();
                }
        }
    }

    /**
     * Sets the same fields as the four-argument constructor; the byte array is not stored.
     */
    public LockedCall(CoroutineMutex mutex, Continuation completion, ImpulseConnection owner, int mode, byte[] marker) {
        super(2, completion);
        this.mode = mode;
        this.mutex = mutex;
        this.owner = owner;
    }
}
