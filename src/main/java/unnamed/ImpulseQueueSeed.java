/*
 * A one-shot coroutine body that sends the ticket 1 into the channel it was built with. create
 * copies that channel into a fresh instance, invoke builds one and runs it at once, and
 * invokeSuspend is the two-state machine that sends on its first run and simply completes on any
 * later resume.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.Channel;

/** Puts the first ticket (1) into the Impulse queue's channel, so the first enqueued task can run. */
final class ImpulseQueueSeed extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Channel channel;
    private int label;

    ImpulseQueueSeed(Channel channel, Continuation completion) {
        super(2, completion);
        this.channel = channel;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ImpulseQueueSeed(channel, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ImpulseQueueSeed) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CollectionUtils.throwOnFailure(result);
        // A non-zero label means the send already ran and this call is the resume after it
        // suspended, so the coroutine completes with Unit without sending again.
        if (label != 0) {
            return Unit.INSTANCE;
        }
        // label is raised before sending so that a suspended send, once resumed, takes the early
        // return above and does not put a second ticket into the channel.
        label = 1;
        Object sent = channel.send(1, this);
        return sent == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? sent : Unit.INSTANCE;
    }
}
