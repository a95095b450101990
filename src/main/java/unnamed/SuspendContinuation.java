/*
 * Continuation for AiCoreFeatureLoader.configure: invokeSuspend saves the resumed result and calls
 * configure again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class SuspendContinuation extends ContinuationImpl {
   final AiCoreFeatureLoader loader;
   Object savedState;
   Object result;
   int label;
   FeatureStatus featureStatus;

    public SuspendContinuation(AiCoreFeatureLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of label stay as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return loader.configure(0, 0, this);
    }
}
