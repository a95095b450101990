/*
 * The continuation frame for the service's suspending processRequest. It stores the resumed result
 * and two pending RequestResults across suspension points, and re-enters processRequest when
 * resumed.
 */
package unnamed;

import com.google.android.apps.turbo.genaiservice.service.GenAiService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GenAiServiceContinuation extends ContinuationImpl {
    final GenAiService service;
    public Object result;
    public int label;
    public RequestResult pendingFirst;
    public RequestResult pendingSecond;

    public GenAiServiceContinuation(GenAiService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override // unnamed.ResumableFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before calling back into the service.
        this.label |= Integer.MIN_VALUE;
        // Re-enters processRequest with this frame, whose label and fields carry the state saved
        // before suspension.
        return service.processRequest(null, this);
    }
}
