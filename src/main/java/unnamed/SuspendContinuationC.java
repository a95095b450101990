/*
 * Continuation for AiCoreFeatureLoader.getFeatureKey, holding only result and label. invokeSuspend
 * stores the result, sets label's sign bit and re-enters getFeatureKey with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class SuspendContinuationC extends ContinuationImpl {
   final AiCoreFeatureLoader loader;
   Object result;
   int label;

    public SuspendContinuationC(AiCoreFeatureLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return loader.getFeatureKey(0, 0, this);
    }
}
