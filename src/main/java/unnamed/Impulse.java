/*
 * Runs the blocks passed to enqueueOrRun one after another: each call launches an EnqueueRunner in
 * a private scope, and runners hand off through a chain of one-slot channels, with sendChannel
 * naming the channel the next runner waits on and mutex guarding its swap. The constructor creates
 * the first such channel and launches ImpulseQueueSeed with it in the same scope.
 */
package unnamed;

import java.util.Optional;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class Impulse {
    private final CoroutineScope scope;
    public final CoroutineMutex mutex;
    private final Optional fallbackHook;
    public final Optional connectionHook;

    public Channel sendChannel;

    public Impulse(Factory factory, final Optional taskHook, Optional statsHook) {
        super();
        this.fallbackHook = taskHook;
        this.connectionHook = statsHook;
        this.mutex = new CoroutineMutex();
        // Capacity 1 with SUSPEND means a second send waits until the first element is received.
        Channel channel = sendChannel = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);         //this is the queue
        taskHook.isPresent();

        this.scope = CoroutineScopeKt.CoroutineScope(factory.provide(1));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImpulseQueueSeed(channel, null));
    }

    public final void enqueueOrRun(Function2 onRun) {
        Ref.ObjectRef deliveredFlag = new Ref.ObjectRef();
        Ref.ObjectRef receiveChannel = new Ref.ObjectRef();
        boolean isServiceConnected = this.connectionHook.isPresent();

        // The runner reads impulse.sendChannel under mutex itself; the two ObjectRef arguments are
        // new and empty here.
        EnqueueRunner block3 = new EnqueueRunner(this, receiveChannel, deliveredFlag, onRun, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block3);
    }
}
