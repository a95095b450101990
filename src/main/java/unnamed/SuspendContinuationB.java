/*
 * Continuation for AiCoreFeatureLoader.createSession: invokeSuspend records the result, sets
 * label's sign bit, and calls createSession again, passing zeros and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class SuspendContinuationB extends ContinuationImpl {
   final AiCoreFeatureLoader loader;
   Object savedState;

   Object result;
   int label;

    public SuspendContinuationB(AiCoreFeatureLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits of label are kept as they were.
        this.label |= Integer.MIN_VALUE;
        return loader.createSession(0, 0, this);
    }
}
