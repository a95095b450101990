/*
 * Suspend predicate over a wrapped value. It returns true when the value is a Failure or a
 * ParsedMessage whose type equals the captured status, and false otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MessageTypeMatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    Object L$0;
    final GenAiResultType $status;

    public MessageTypeMatcher(GenAiResultType status, Continuation delegate) {
        super(2, delegate);
        this.$status = status;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Wraps the ScopeHolder's value in a new ScopeHolder before create, which unwraps it again
        // into L$0.
        return ((MessageTypeMatcher) create(new ScopeHolder(((ScopeHolder) a).value), (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DurationUtils.throwOnFailure(obj);
        Object obj2 = this.L$0;
        boolean z = true;
        // Any value that is not a Failure is cast to ParsedMessage, so a value of another type
        // throws ClassCastException.
        if (!(obj2 instanceof Failure)) {
            ParsedMessage message = (ParsedMessage) obj2;
            // A null message counts as having type null, so it matches only when $status is also
            // null.
            if ((message != null ? message.type : null) != this.$status) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MessageTypeMatcher matcher = new MessageTypeMatcher(this.$status, continuation);
        matcher.L$0 = ((ScopeHolder) obj).value;
        return matcher;
    }
}
