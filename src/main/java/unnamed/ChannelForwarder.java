/*
 * Coroutine body that moves one element between channels: it receives from the channel held in
 * sendRef and, if the receiveRef holder has a channel, sends the element on and returns it. label
 * records progress across suspensions: 0 before the receive, 1 while awaiting it, 2 while awaiting
 * the send, with value keeping the element for that last resumption.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;

final class ChannelForwarder extends SuspendLambda implements Function2<Object, Object, Object> {
    final ChannelHolder sendRef;
    final ChannelHolder receiveRef;
    Object value;
    int label;

    public ChannelForwarder(ChannelHolder sendRef, ChannelHolder receiveRef, Continuation completion) {
        super(2, completion);
        this.sendRef = sendRef;
        this.receiveRef = receiveRef;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is built through create, so each call runs the state machine from label
        // 0 with Unit as the starting result.
        Continuation continuation = this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return ((ChannelForwarder) continuation).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ChannelForwarder(this.sendRef, this.receiveRef, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object it;
        switch (this.label) {
            case 0:
                CollectionUtils.throwOnFailure(result);
                Channel source = (Channel) this.sendRef.value;
                // With no channel in sendRef nothing is received and the body finishes with null.
                if (source == null) {
                    return null;
                }

                this.label = 1;
                result = source.receive(this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                CollectionUtils.throwOnFailure(result);
                break;
            default:
                it = this.value;
                CollectionUtils.throwOnFailure(result);
                return it;
        }

        it = result;
        // A null element ends the body with null without touching the target channel.
        if (result == null) {
            return null;
        }

        Channel target = (Channel) this.receiveRef.value;
        if (target != null) {
            // Stored before the send so a resumption at label 2 can still return the forwarded
            // element.
            this.value = it;
            this.label = 2;
            if (target.send(result, this) == suspended) {
                return suspended;
            }
        }

        return it;
    }
}
