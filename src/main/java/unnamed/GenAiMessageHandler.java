package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.android.apps.turbo.genaiservice.service.GenAiService;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * GenAiService's handler callback (R8 lambda class; kind 1 is the service's handleMessage, the
 * only kind in this tree). A client message carries the GenAiInput bytes in its data bundle; the
 * request runs in the service's coroutine scope, and ResponseSenderCoroutine (kind 4) sends the
 * output to the message's replyTo.
 */
public final class GenAiMessageHandler implements Handler.Callback {
    /**
     * The bundle key of the request bytes. The tree does not show it; it mirrors the reply's key
     * com.google.android.apps.turbo.genaiservice.KEY_GEN_AI_OUTPUT_PROTO.
     */
    public static final String KEY_GEN_AI_INPUT_PROTO = "com.google.android.apps.turbo.genaiservice.KEY_GEN_AI_INPUT_PROTO";
    private final Object owner;
    private final int kind;

    public GenAiMessageHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        GenAiService service = (GenAiService) this.owner;
        byte[] input = message.getData().getByteArray(KEY_GEN_AI_INPUT_PROTO);
        BuildersKt.launch(service.auxiliaryDependency, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResponseSenderCoroutine(service, input, message.replyTo, null, 4));
        return true;
    }
}
