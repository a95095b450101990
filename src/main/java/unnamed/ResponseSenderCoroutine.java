/*
 * A suspend block that hands the request bytes to GenAiService.processGenAiRequest. When a
 * non-null GenAiOutput comes back, it puts the output's serialized bytes in a Bundle, attaches
 * that to a Message whose what is 101 and sends it through the client's Messenger. A null output
 * is logged at warning level and nothing is sent. create makes a fresh instance for each
 * invocation from the same service, bytes and Messenger.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.apps.turbo.genaiservice.service.GenAiService;

import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * GenAiService's request coroutine (kind 4 of an R8-merged class; the other kinds are in
 * ResponseSenderCoroutineRest): processes the request bytes and sends the output to the client.
 */
public final class ResponseSenderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The request bytes that processGenAiRequest receives.
     */
    final Object payload;
    /**
     * The GenAiService that runs the request.
     */
    final Object source;
    int label;
    /**
     * Every switch on kind has only a default branch, so any value runs the same code; create
     * always passes 4.
     */
    private final int kind;
    /**
     * The client's Messenger that receives the response.
     */
    final Object owner;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            default:
                return ((ResponseSenderCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each branch is a state machine keyed on label. Label 0 means first entry; any other value
     * means a resumption, with obj holding the result of the call that suspended.
     * ResultKt.throwOnFailure(obj) runs on every entry before obj is used.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.kind) {
                default: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int i = this.label;
                    ResultKt.throwOnFailure(obj);
                    // label becomes 1 before the call, so a resumption skips straight to reading
                    // the output from obj.
                    if (i == 0) {
                        this.label = 1;
                        obj = ((GenAiService) this.source).processGenAiRequest((byte[]) this.payload, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    // The cast applies both when processGenAiRequest returned directly and when
                    // obj is the resumed value.
                    GenAiOutput output = (GenAiOutput) obj;
                    if (output != null) {
                        Messenger messenger = (Messenger) this.owner;
                        LoggingApi api = (LoggingApi) GenAiService.logger.atInfo()
                                .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiService$Companion",
                                "createResponseMessage", 237, "GenAiService.kt");
                        OutputPayloadCase payloadName;
                        // The numeric payloadCase is mapped to its enum only for the log line; an
                        // unmapped value such as 5 logs null while the response is still sent.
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
                        // Message.obtain takes a Message from the global pool when one is free; no
                        // target Handler is set, since Messenger.send delivers it.
                        Message message = Message.obtain(null, 101);
                        Bundle bundle = new Bundle();
                        // The whole output travels as the bytes from toByteArray under this single
                        // key.
                        bundle.putByteArray("com.google.android.apps.turbo.genaiservice.KEY_GEN_AI_OUTPUT_PROTO",
                                output.toByteArray());
                        message.setData(bundle);
                        try {
                            // A RemoteException is logged with its cause and dropped, so a client
                            // that has gone away does not fail this coroutine.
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
                    // Reached whether the message was sent, failed to send or was dropped for a
                    // null output.
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, unchanged to the caller of
            // invokeSuspend.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            default:
                // obj is ignored; the copy is rebuilt with kind 4 and starts at label 0.
                return new ResponseSenderCoroutine((GenAiService) this.source, (byte[]) this.payload, (Messenger) this.owner, continuation, 4);
        }
    }

    /**
     * Arity 2 matches the two arguments that invoke takes.
     */
    public ResponseSenderCoroutine(GenAiService genAiService, byte[] bytes, Messenger messenger, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.source = genAiService;
        this.payload = bytes;
        this.owner = messenger;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
