package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.apps.turbo.genaiservice.service.GenAiService;

import java.util.concurrent.ExecutionException;

/**
 * One coroutine body shared by five unrelated tasks. The kind passed to the constructor picks the
 * branch in a, b and c, and every constructor stores its arguments into the same three fields.
 */
public final class ResponseSenderCoroutine extends gzm implements ham {
    final Object payload;
    final Object source;
    int label;
    private final int kind;
    final Object owner;

    public ResponseSenderCoroutine(abu owner, aci source, alv payload, gyv continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = owner;
        this.source = source;
        this.payload = payload;
    }

    /**
     * Every kind does the same thing: builds a fresh instance for the given continuation through c
     * and runs it with the unit value.
     */
    @Override
    public final Object a(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((ResponseSenderCoroutine) c(obj, (gyv) obj2)).b(gxk.a);
            case 1:
                return ((ResponseSenderCoroutine) c(obj, (gyv) obj2)).b(gxk.a);
            case 2:
                return ((ResponseSenderCoroutine) c(obj, (gyv) obj2)).b(gxk.a);
            case 3:
                return ((ResponseSenderCoroutine) c(obj, (gyv) obj2)).b(gxk.a);
            default:
                return ((ResponseSenderCoroutine) c(obj, (gyv) obj2)).b(gxk.a);
        }
    }

    /**
     * Each branch is a state machine keyed on label. Label 0 means first entry; any other value
     * means a resumption, with obj holding the result of the call that suspended. gve.w(obj) runs
     * on every entry before obj is used.
     */
    @Override
    public final Object b(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    // Kind 0 chooses its path from the store's current state, read through
                    // store.i.a().
                    gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
                    int i = this.label;
                    if (i == 0) {
                        gve.w(obj);
                        abu store = (abu) this.owner;
                        acu current = store.i.a();
                        // For a zz state the write happens at once. Label 1 makes the next
                        // resumption return the write's result unchanged.
                        if (current instanceof zz) {
                            this.label = 1;
                            aci request = (aci) this.source;
                            return store.i(request.a, request.c, (alv) this.payload, this);
                        }
                        // Only ack and acx states go on to the checks below. An ach state rethrows
                        // its stored error, and any other unknown state throws gwx.
                        if (!(current instanceof ack) && !(current instanceof acx)) {
                            if (current instanceof ach) {
                                throw ((ach) current).a;
                            }
                            if (current instanceof acj) {
                                throw new IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                            }
                            throw new gwx();
                        }
                        // The write goes ahead only while the state is still the very instance
                        // recorded in request.b. Any other state has its stored error rethrown.
                        if (current != ((aci) this.source).b) {
                            throw ((ack) current).a;
                        }
                        // store.j runs before the write, and label 2 makes its resumption fall
                        // through to the write below.
                        this.label = 2;
                        if (store.j(this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } else if (i == 2) {
                        gve.w(obj);
                    } else {
                        gve.w(obj);
                        return obj;
                    }
                    // Label 3 marks the final write, so its result comes back through the else
                    // branch above.
                    this.label = 3;
                    aci request = (aci) this.source;
                    return ((abu) this.owner).i(request.a, request.c, (alv) this.payload, this);
                }
                // Kind 1 runs an abl block, built from the acm source and the store, through yp.b.
                // On resumption it returns that block's result.
                case 1: {
                    if (this.label != 0) {
                        gve.w(obj);
                        return obj;
                    }
                    gve.w(obj);
                    abl block = new abl((acm) this.source, (abu) this.owner, null, 1);
                    this.label = 1;
                    return yp.b(block, this);
                }
                // Kind 2 awaits the worker's future. Label 1 is its first step and label 2 is the
                // wait on the future.
                case 2: {
                    gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
                    int i = this.label;
                    if (i == 0) {
                        gve.w(obj);
                        this.label = 1;
                        int ignored = atj.a;
                        if (gxk.a == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } else if (i == 1) {
                        gve.w(obj);
                    } else {
                        gve.w(obj);
                        return obj;
                    }
                    String ignoredTag = aqg.a;
                    anq.b();
                    anp worker = (anp) this.source;
                    feo future = worker.a();
                    this.label = 2;
                    // When the future is already complete, its value is read straight away without
                    // suspending. aqg.b turns an ExecutionException into the throwable that is
                    // rethrown.
                    if (future.isDone()) {
                        try {
                            return aqg.a(future);
                        } catch (ExecutionException e) {
                            throw aqg.b(e);
                        }
                    }
                    // Suspends until the future completes, cancelling it if the coroutine is cancelled.
                    hds cancellable = new hds(gwq.ad(this), 1);
                    cancellable.y();
                    // The apa listener on ang.INSTANCE resumes the coroutine once the future
                    // finishes. aqf, registered next, gets both worker and future for when the
                    // coroutine is cancelled.
                    future.c(new apa(future, cancellable, 0), ang.INSTANCE);
                    cancellable.b(new aqf(worker, future));
                    return cancellable.l();
                }
                // Kind 3 collects the flow from lb.l(spec) into an aqv collector for the owner. It
                // returns unit once collection ends, whether or not it suspended.
                case 3: {
                    gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
                    if (this.label != 0) {
                        gve.w(obj);
                    } else {
                        gve.w(obj);
                        ask spec = (ask) this.payload;
                        hil flow = ((lb) this.source).l(spec);
                        aqv collector = new aqv((aqr) this.owner, spec);
                        this.label = 1;
                        if (flow.aT(collector, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    return gxk.a;
                }
                // Kind 4 hands the request bytes to GenAiService.processGenAiRequest, then sends
                // any output back through the client's Messenger.
                default: {
                    gzc coroutineSingletons = gzc.COROUTINE_SUSPENDED;
                    int i = this.label;
                    // On resumption obj already holds the output, so label 1 skips straight to
                    // sending.
                    gve.w(obj);
                    if (i == 0) {
                        this.label = 1;
                        obj = ((GenAiService) this.source).processGenAiRequest((byte[]) this.payload, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    GenAiOutput output = (GenAiOutput) obj;
                    // A null output sends nothing to the client; it is only logged.
                    if (output != null) {
                        Messenger messenger = (Messenger) this.owner;
                        LoggingApi api = (LoggingApi) GenAiService.logger.atInfo()
                                .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiService$Companion",
                                "createResponseMessage", 237, "GenAiService.kt");
                        OutputPayloadCase payloadName;
                        // payloadName only feeds the log line. An unknown case number logs null,
                        // and the message is still sent.
                        switch (output.payloadCase) {
                            case 0:
                                payloadName = OutputPayloadCase.OUTPUTPAYLOAD_NOT_SET;
                                break;
                            case 1:
                                payloadName = OutputPayloadCase.GEN_AI_RESULT;
                                break;
                            case 2:
                                payloadName = OutputPayloadCase.EXECUTE_ACTION_RESULT;
                                break;
                            case 3:
                                payloadName = OutputPayloadCase.SUBMIT_FEEDBACK_RESULT;
                                break;
                            case 4:
                                payloadName = OutputPayloadCase.CHECK_MODEL_READINESS_RESULT;
                                break;
                            case 100:
                                payloadName = OutputPayloadCase.ERROR_DETAILS;
                                break;
                            default:
                                payloadName = null;
                                break;
                        }
                        api.log("Creating response message for payload: %s", payloadName);
                        // The reply uses what code 101, and the output bytes go under the bundle
                        // key below. The client has to read the same code and key.
                        Message message = Message.obtain(null, 101);
                        Bundle bundle = new Bundle();
                        bundle.putByteArray("com.google.android.apps.turbo.genaiservice.KEY_GEN_AI_OUTPUT_PROTO",
                                output.toByteArray());
                        message.setData(bundle);
                        // A RemoteException is logged and swallowed, so the coroutine still
                        // completes with unit after the client has gone.
                        try {
                            messenger.send(message);
                        } catch (RemoteException e) {
                            ((LoggingApi) ((LoggingApi) GenAiService.logger.atWarning()).withCause(e)
                                    .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiService$Companion",
                                    "sendResponse", 226, "GenAiService.kt"))
                                    .log("Failed to send response to client; the client may have disconnected.");
                        }
                    } else {
                        ((LoggingApi) GenAiService.logger.atWarning()
                                .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiService",
                                "handleMessage$<anonymous>", 124, "GenAiService.kt"))
                                .log("processGenAiRequest: Dropping response due to null output.");
                    }
                    return gxk.a;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a fresh instance with the same captured values. The argument order differs per
     * constructor and has to match the field each one assigns, otherwise the casts in b fail.
     */
    @Override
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
            default:
                return new ResponseSenderCoroutine((GenAiService) this.source, (byte[]) this.payload, (Messenger) this.owner, continuation, 4);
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

    public ResponseSenderCoroutine(GenAiService genAiService, byte[] bytes, Messenger messenger, gyv continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.source = genAiService;
        this.payload = bytes;
        this.owner = messenger;
    }

    public ResponseSenderCoroutine(abu owner, alv payload, acm source, gyv continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = owner;
        this.payload = payload;
        this.source = source;
    }

    /**
     * The unchecked cast to T lets a checked throwable pass through a method that declares none.
     * The return type only exists so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
