package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Kind 3: runs one Impulse queue task (a suspend block taking the scope) inside EnqueueRunner's withTimeout. */
final class TimeoutBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Function2 block;
    private final int kind;
    private Object scope;
    private int label;

    TimeoutBlock(Function2 block, Continuation completion, int kind) {
        super(2, completion);
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        TimeoutBlock copy = new TimeoutBlock(block, completion, kind);
        copy.scope = value;
        return copy;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((TimeoutBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CollectionUtils.throwOnFailure(result);
        if (label != 0) {
            return result;
        }
        label = 1;
        // The block's value (or the suspension marker) is this lambda's value.
        return block.invoke(scope, this);
    }
}
