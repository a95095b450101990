/*
 * Suspend lambda state machine. invoke makes a fresh copy through create, so each run starts at
 * label 0. invokeSuspend then reads the channel from the holder and sends the next number. If send
 * suspends, the method returns COROUTINE_SUSPENDED and the runtime later resumes it at label 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;

// Suspend lambda that sends index + 1 on the referenced channel.
final class SendImpulseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final int index;
    final ChannelHolder snapshotRef;

    public SendImpulseCoroutine(ChannelHolder snapshotRef, int index, Continuation completion) {
        super(2, completion);
        this.snapshotRef = snapshotRef;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SendImpulseCoroutine)create(((CoroutineScope)p1), ((Continuation)p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object arg1, Continuation continuation) {
        return new SendImpulseCoroutine(this.snapshotRef, this.index, continuation);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.label) {
            case 0: {
                CollectionUtils.throwOnFailure(arg);
                // The channel is read when the coroutine runs, not when it is built, so the holder
                // may be filled in later. An unset holder throws the uninitialized-property error.
                SendChannel channel = (SendChannel) this.snapshotRef.value;
                if(channel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sendChannel");
                }

                // For index 4, the value sent is 5.
                Integer next = new Integer(this.index + 1);
                // The label is set before send, so a resumption lands in default.
                this.label = 1;
                return channel.send(next, this) == suspended ? suspended : Unit.INSTANCE;
            }
            default: {
                // Runs on resumption after a suspended send: it rethrows a failed result, or else
                // completes with Unit.
                CollectionUtils.throwOnFailure(arg);
                return Unit.INSTANCE;
            }
        }
    }
}
