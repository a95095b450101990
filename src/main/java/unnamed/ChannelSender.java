/*
 * Coroutine body that sends one captured value on the channel held in channelRef and finishes with
 * Unit. If the holder is empty when the body starts, nothing is sent; otherwise label becomes 1
 * before the send so that, if the send suspends, the resumption only checks the result for failure
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;

final class ChannelSender extends SuspendLambda implements Function2<Object, Object, Object> {
    final ChannelHolder channelRef;
    final Object value;
    int label;

    public ChannelSender(ChannelHolder channelRef, Object value, Continuation completion) {
        super(2, completion);
        this.channelRef = channelRef;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return ((ChannelSender) continuation).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ChannelSender(this.channelRef, this.value, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                CollectionUtils.throwOnFailure(result);
                // The channel is read from the holder when the body runs, not when it was created,
                // and create passes the same holder on, so a holder filled later is still seen.
                Channel channel = (Channel) this.channelRef.value;
                if (channel != null) {
                    Object value = this.value;
                    this.label = 1;
                    if (channel.send(value, this) == suspended) {
                        return suspended;
                    }
                }

                return Unit.INSTANCE;
            default:
                CollectionUtils.throwOnFailure(result);
                return Unit.INSTANCE;
        }
    }
}
