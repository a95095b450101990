/*
 * Continuation object for the engine's checkPrerequisite suspend call: on resume it stores the
 * value, sets the top bit of label, then re-enters checkPrerequisite with null arguments and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class PrerequisiteResolverContinuation extends ContinuationImpl {
    Object result;
    int label;
    final PrerequisiteResolverEngine engine;

    public PrerequisiteResolverContinuation(PrerequisiteResolverEngine engine, Continuation continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.engine.checkPrerequisite(null, null, this);
    }
}
