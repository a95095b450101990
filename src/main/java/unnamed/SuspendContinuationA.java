/*
 * Continuation for AiCoreFeatureLoader.getFeature. After storing the result, it resumes getFeature
 * with zero for both int arguments and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class SuspendContinuationA extends ContinuationImpl {
   final AiCoreFeatureLoader loader;
   int firstSavedInt;
   int secondSavedInt;
   Object result;
   int label;

    public SuspendContinuationA(AiCoreFeatureLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 of label and leaves the rest of it unchanged.
        this.label |= Integer.MIN_VALUE;
        return loader.getFeature(0, 0, this);
    }
}
