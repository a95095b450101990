/*
 * Continuation for PrerequisiteResolverEngine.checkPrerequisites; it keeps the resumed result and
 * label and re-enters that method with itself when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class CheckPrerequisitesContinuation extends ContinuationImpl {
    Object result;
    int label;
    final PrerequisiteResolverEngine engine;

    public CheckPrerequisitesContinuation(PrerequisiteResolverEngine prerequisiteResolverEngine, Continuation continuation) {
        super(continuation);
        this.engine = prerequisiteResolverEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.engine.checkPrerequisites(null, null, this);
    }
}
