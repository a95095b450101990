package unnamed;

import java.util.Optional;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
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
        Channel channel = sendChannel = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);         //this is the queue
        taskHook.isPresent();

        this.scope = CoroutineScopeKt.CoroutineScope(factory.provide(1));
        ContextBuildersKt.launch(this.scope, null, 0, new ImpulseQueueSeed(channel, null), 3);
    }

    public final void enqueueOrRun(Function2 onRun) {
        Ref.ObjectRef deliveredFlag = new Ref.ObjectRef();
        Ref.ObjectRef receiveChannel = new Ref.ObjectRef();
        boolean isServiceConnected = this.connectionHook.isPresent();

        EnqueueRunner block3 = new EnqueueRunner(this, receiveChannel, deliveredFlag, onRun, null);
        ContextBuildersKt.launch(this.scope, null, 0, block3, 3);
    }
}
