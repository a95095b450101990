/*
 * A coroutine body shared by four jobs, picked by kind 0 to 3, with three untyped fields (owner,
 * source and payload) that each job casts to its own types. a starts a run: it calls c to make a
 * fresh copy bound to the given continuation, then steps that copy with Unit through b. b is a
 * state machine in which label records where a run suspended, so a later call with the resumed
 * value picks up at the right step. Each step first calls throwOnFailure, which rethrows a failed
 * resumption, and any throwable leaving b goes out through sneakyThrow.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Unreached part of the R8-merged class ResponseSenderCoroutine: kinds 0 to 3 and their
// constructors, which need missing DataStore and WorkManager internals, moved here verbatim (in a
// nested class of the bag's name, so that its constructors still parse). This file stays out of
// the build.
final class ResponseSenderCoroutineRest {
  static final class ResponseSenderCoroutine extends gzm implements ham {
    /**
     * The kind 0 shape: owner is the abu, source the aci request and payload the alv that are
     * handed to the abu's i call.
     */
    public ResponseSenderCoroutine(abu owner, aci source, alv payload, gyv continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = owner;
        this.source = source;
        this.payload = payload;
    }

    /**
     * Every kind does the same thing: it makes a copy through c for the continuation in obj2 and
     * steps it once with Unit, so each invocation starts at label 0 in its own object.
     */
    public final Object a(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((ResponseSenderCoroutine) c(obj, (gyv) obj2)).b(Unit.INSTANCE);
            case 1:
                return ((ResponseSenderCoroutine) c(obj, (gyv) obj2)).b(Unit.INSTANCE);
            case 2:
                return ((ResponseSenderCoroutine) c(obj, (gyv) obj2)).b(Unit.INSTANCE);
            case 3:
                return ((ResponseSenderCoroutine) c(obj, (gyv) obj2)).b(Unit.INSTANCE);
        }
    }

    public final Object b(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    // COROUTINE_SUSPENDED is the marker a callee returns when it suspends, and it
                    // is passed back unchanged so the caller waits for the resume.
                    gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
                    int i = this.label;
                    if (i == 0) {
                        ResultKt.throwOnFailure(obj);
                        abu store = (abu) this.owner;
                        acu current = store.i.a();
                        // A zz state goes straight to the i call at label 1. The later resume
                        // lands in the final else, which returns i's result.
                        if (current instanceof zz) {
                            this.label = 1;
                            aci request = (aci) this.source;
                            return store.i(request.a, request.c, (alv) this.payload, this);
                        }
                        // Any state other than ack or acx ends the job: ach rethrows its held
                        // throwable, acj raises IllegalStateException and any other type raises
                        // gwx.
                        if (!(current instanceof ack) && !(current instanceof acx)) {
                            if (current instanceof ach) {
                                throw ((ach) current).a;
                            }
                            if (current instanceof acj) {
                                throw new IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                            }
                            throw new gwx();
                        }
                        // A state that is not the one held in the request's b field has its a
                        // thrown. The same state goes on to j and then to the i call at label 3.
                        if (current != ((aci) this.source).b) {
                            throw ((ack) current).a;
                        }
                        this.label = 2;
                        // If j suspends, the resume arrives with label 2 and falls through to the
                        // label 3 call below.
                        if (store.j(this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } else if (i == 2) {
                        ResultKt.throwOnFailure(obj);
                    } else {
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    }
                    this.label = 3;
                    aci request = (aci) this.source;
                    return ((abu) this.owner).i(request.a, request.c, (alv) this.payload, this);
                }
                // Kind 1 builds an abl block from source and owner and hands it to yp.b. Any
                // resume after label 0 returns that call's result unchanged.
                case 1: {
                    if (this.label != 0) {
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    }
                    ResultKt.throwOnFailure(obj);
                    abl block = new abl((acm) this.source, (abu) this.owner, null, 1);
                    this.label = 1;
                    return yp.b(block, this);
                }
                case 2: {
                    // Kind 2 waits on a future taken from the worker in source. Label 0 moves on
                    // to label 1, label 1 falls through to fetch the future, and label 2 returns
                    // the resumed value.
                    gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
                    int i = this.label;
                    if (i == 0) {
                        ResultKt.throwOnFailure(obj);
                        this.label = 1;
                        int ignored = atj.a;
                        if (Unit.INSTANCE == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } else if (i == 1) {
                        ResultKt.throwOnFailure(obj);
                    } else {
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    }
                    String ignoredTag = aqg.a;
                    anq.b();
                    anp worker = (anp) this.source;
                    feo future = worker.a();
                    this.label = 2;
                    // A future that is already done is read without suspending. An
                    // ExecutionException is turned by aqg.b into the throwable that is raised.
                    if (future.isDone()) {
                        try {
                            return aqg.a(future);
                        } catch (ExecutionException e) {
                            throw aqg.b(e);
                        }
                    }
                    // Suspends until the future completes, cancelling it if the coroutine is cancelled.
                    hds cancellable = new hds(IntrinsicsKt.intercepted(this), 1);
                    // y runs before either callback is attached. Then apa is registered on the
                    // future with ang.INSTANCE and aqf on the cancellable, and l's value is what
                    // this step returns.
                    cancellable.y();
                    future.c(new apa(future, cancellable, 0), ang.INSTANCE);
                    cancellable.b(new aqf(worker, future));
                    return cancellable.l();
                }
                case 3: {
                    // Kind 3 gets a flow from source for the ask spec in payload and collects it
                    // into an aqv built from owner and spec. It ends with Unit whether the
                    // collection finishes at once or after a resume at label 1.
                    gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
                    if (this.label != 0) {
                        ResultKt.throwOnFailure(obj);
                    } else {
                        ResultKt.throwOnFailure(obj);
                        ask spec = (ask) this.payload;
                        hil flow = ((lb) this.source).l(spec);
                        aqv collector = new aqv((aqr) this.owner, spec);
                        this.label = 1;
                        if (flow.aT(collector, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * c rebuilds the job with the same kind and fields for a new continuation. Kinds 1 to 3 use
     * their own constructor overloads, which take the arguments in different orders but store each
     * one under the same field that b reads.
     */
    public final gyv c(Object obj, gyv continuation) {
        switch (this.kind) {
            case 0:
                return new ResponseSenderCoroutine((abu) this.owner, (aci) this.source, (alv) this.payload, continuation, 0);
            case 1:
                Object obj2 = this.owner;
                Object obj3 = this.payload;
                return new ResponseSenderCoroutine((abu) obj2, (alv) obj3, (acm) this.source, continuation, 1);
            case 2:
                return new ResponseSenderCoroutine((aqe) this.payload, (anp) this.source, (ani) this.owner, continuation, 2);
            case 3:
                return new ResponseSenderCoroutine((lb) this.source, (ask) this.payload, (aqr) this.owner, continuation, 3);
        }
    }

    public ResponseSenderCoroutine(aqe payload, anp source, ani owner, gyv continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.payload = payload;
        this.source = source;
        this.owner = owner;
    }

    public ResponseSenderCoroutine(lb source, ask payload, aqr owner, gyv continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.source = source;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * The kind 1 shape: source is the acm and payload the alv, the types that b and c cast them
     * to.
     */
    public ResponseSenderCoroutine(abu owner, alv payload, acm source, gyv continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = owner;
        this.payload = payload;
        this.source = source;
    }

  }
}
