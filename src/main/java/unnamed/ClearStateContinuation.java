/*
 * Coroutine state machine that clears the denylist state for one request. It first asks the
 * controller whether the request is blocked. If it is not, it returns. If it is, it takes the
 * controller's coroutine mutex, runs processDenylist under that lock and releases the lock. After
 * that it removes the request source's entry from the controller's expiryTimes map. The label
 * field records which suspension point to resume from, and the mutex, owner and pendingRequest
 * fields keep the locals that must survive a suspension.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class ClearStateContinuation extends SuspendLambda
        implements Function2<Object, Object, Object> {
    final NetworkDenylistManager controller;
    final DeviceHealthLeversProto request;
    Object mutex;
    Object owner;
    Object pendingRequest;
    int label;

    public ClearStateContinuation(NetworkDenylistManager controller, DeviceHealthLeversProto request, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Continuation continuation = create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        return ((ClearStateContinuation) continuation).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ClearStateContinuation(this.controller, this.request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A source of 0 from sourceFromProto falls back to this value, so the expiry entry that
        // gets removed is the one for source 1.
        int defaultSource = 1;
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int n = this.label;
        Object heldMutex;
        processed: {
            Object other;
            Object owner;
            locked: {
                if (n != 0) {
                    if (n != 1) {
                        if (n != 2) {
                            // resumed after processDenylist: only release the lock
                            heldMutex = this.mutex;
                            try {
                                CollectionUtils.throwOnFailure(object);
                                break processed;
                            } catch (Throwable th) {
                                ((CoroutineMutex) heldMutex).unlock();
                                throw th;
                            }
                        }
                        // Label 2 resumes after the mutex lock suspended, so the locals saved
                        // before the lock call are restored from fields.
                        other = this.pendingRequest;
                        owner = this.owner;
                        heldMutex = this.mutex;
                        CollectionUtils.throwOnFailure(object);
                        break locked;
                    }
                    // Label 1 resumes with the Boolean result of isRequestBlocked in object, and
                    // execution falls through to the check below.
                    CollectionUtils.throwOnFailure(object);
                } else {
                    CollectionUtils.throwOnFailure(object);
                    NetworkDenylistManager controllerTmp = this.controller;
                    DeviceHealthLeversProto requestTmp = this.request;
                    this.label = 1;
                    object = controllerTmp.isRequestBlocked(requestTmp, this);
                    if (object == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                // A request that is not blocked ends here without locking and without touching
                // expiryTimes.
                if (!((Boolean) object).booleanValue()) {
                    return Unit.INSTANCE;
                }
                NetworkDenylistManager controllerTmp = this.controller;
                other = this.request;
                CoroutineMutex controllerMutex = controllerTmp.lock;
                heldMutex = controllerMutex;
                // These fields are saved before the lock call because a suspended lock resumes
                // through label 2, which reads them back.
                this.mutex = heldMutex;
                this.owner = controllerTmp;
                this.pendingRequest = other;
                this.label = 2;
                if (controllerMutex.lock(this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                owner = controllerTmp;
            }
            Object res;
            try {
                this.mutex = heldMutex;
                // From here on only the mutex is needed on resumption, so the other saved fields
                // are cleared before the suspending processDenylist call.
                this.owner = null;
                this.pendingRequest = null;
                this.label = 3;
                res = ((NetworkDenylistManager) owner).processDenylist((DeviceHealthLeversProto) other, this);
            } catch (Throwable th) {
                ((CoroutineMutex) heldMutex).unlock();
                throw th;
            }
            if (res == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        ((CoroutineMutex) heldMutex).unlock();
        NetworkDenylistManager controllerTmp = this.controller;
        // expiryTimes is keyed by source name and is only updated after the unlock, so this
        // removal happens outside the mutex.
        int sourceProto = DeviceHealthSource.sourceFromProto(this.request.level);
        int source = sourceProto != 0 ? sourceProto : defaultSource;
        controllerTmp.expiryTimes.remove(DeviceHealthSource.sourceName(source));
        return Unit.INSTANCE;
    }
}
