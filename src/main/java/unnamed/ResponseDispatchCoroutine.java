package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * Runs the kind 0 sender under the request's context while holding request.d, then passes the lock
 * and the outcome to CompletableDeferredKt.completeWith.
 */
final class ResponseDispatchCoroutine extends gzm implements hai {
    final aci request;
    Object result;
    int label;
    final abu owner;

    public ResponseDispatchCoroutine(abu owner, aci request, gyv continuation) {
        super(1, continuation);
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object a(Object obj) {
        return new ResponseDispatchCoroutine(this.owner, this.request, (gyv) obj).b(Unit.INSTANCE);
    }

    @Override
    public final Object b(Object obj) {
        Object outcome;
        hdy lock;
        gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 2 resumes here after the sender has finished. A failure becomes the outcome
        // instead of propagating, so CompletableDeferredKt.completeWith still receives the lock.
        if (i != 0) {
            if (i != 1) {
                lock = (hdy) this.result;
                try {
                    ResultKt.throwOnFailure(obj);
                    outcome = obj;
                } catch (Throwable th) {
                    outcome = ResultKt.createFailure(th);
                }
                return CompletableDeferredKt.completeWith(lock, outcome);
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // The payload is null on first entry. A resumption at label 1 supplies obj as the
            // payload instead.
            obj = null;
        }
        alv payload = (alv) obj;
        aci request = this.request;
        abu store = this.owner;
        lock = request.d;
        try {
            gza context = request.c.plus(aH());
            ResponseSenderCoroutineRest.ResponseSenderCoroutine sender = new ResponseSenderCoroutineRest.ResponseSenderCoroutine(store, request, payload, null, 0);
            // The lock is kept in result so that the label 2 resumption can still hand it to
            // CompletableDeferredKt.completeWith.
            this.result = lock;
            this.label = 2;
            obj = BuildersKt.withContext(context, sender, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
            outcome = obj;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        return CompletableDeferredKt.completeWith(lock, outcome);
    }
}
