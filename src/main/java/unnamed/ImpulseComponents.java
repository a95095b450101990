/*
 * Per-process holder that wires the context, clock, access manager, history scope and Impulse
 * together and serves them through PackageUidHolder. The server client and the uid are built
 * lazily on first use with Kotlin's default synchronized lazy, so each task runs at most once.
 * callback and accounts are the functions ImpulseClientStub uses, and accounts answers whether a
 * uid may call in.
 */
package unnamed;

import android.content.Context;

import java.time.Clock;
import java.util.Optional;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImpulseComponents implements PackageUidHolder {
    public final Context context;
    private final Factory factory;
    public final CoroutineScope history;
    public final Clock clock;
    public final AccessManager accessManager;
    public final Impulse impulse;
    public final Function1 accounts;
    public final Function0 callback;
    private final Lazy serverLazy;
    private final Lazy uidLazy;

    public ImpulseComponents(Context context, Factory flagOverridesIn, Clock clock, AccessManager accessManager) {
        // Fails fast with a NullPointerException on a null clock, before any field is set.
        clock.getClass();
        this.factory = flagOverridesIn;
        this.clock = clock;
        this.accessManager = accessManager;
        this.impulse = new Impulse(flagOverridesIn, Optional.empty(), Optional.empty());
        this.history = HistoryStores.create(flagOverridesIn);
        Context appContext = context.getApplicationContext();
        appContext.getClass();
        this.context = appContext;
        TaskCallable serverTask = new TaskCallable(this, 2);
        this.serverLazy = LazyKt.lazy(serverTask);
        // The uid task gets the context as passed, not the application context.
        TaskCallable uidTask = new TaskCallable(context, 3);
        this.uidLazy = LazyKt.lazy(uidTask);
        this.callback = new TaskCallable(this, 4);
        this.accounts = new WorkSpecQueryTask(this, context, 8);
    }

    public final ImpulseServerClient server() {
        return (ImpulseServerClient)this.serverLazy.getValue();
    }

    public final Integer uid() {
        return (Integer)this.uidLazy.getValue();
    }

    /**
     * getConnection and getUid both go through the lazies, so the first call of either triggers
     * construction.
     */
    @Override
    public final ImpulseConnection getConnection() {
        return server();
    }

    @Override
    public final void enqueue(Function2 task) {
        impulse.enqueueOrRun(task);
    }

    @Override
    public final Integer getUid() {
        return uid();
    }
}
