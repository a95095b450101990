/*
 * Bound service that returns one lazily built binder to every client. The constructor wires three
 * callbacks from TaskCallable and SqlQueryTask variants, each chosen by its integer argument.
 * Variant 5 builds the binder only on the first onBind, and the Lazy then hands that same object
 * to later binds.
 */
package com.google.android.apps.turbo.adaptiveplatform.impulse;

import android.content.Intent;
import android.os.IBinder;

import unnamed.SqlQueryTask;
import unnamed.TaskCallable;
import unnamed.ImpulseClientServiceBase;
import unnamed.ImpulseRegister;
import unnamed.ImpulseClient;
import unnamed.GoogleLogger;
import unnamed.TimeSource;
import dagger.internal.Provider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImpulseClientService
        extends ImpulseClientServiceBase {

    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName( "com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseClientService");
    public ImpulseRegister impulseRegistry;
    public TimeSource timeSource;
    private final Lazy binder;
    public Provider impulseClient;
    public ImpulseClient clientCallbacks;
    public final Function0 stateListener;
    public final Function1 lifecycleListener;

    public ImpulseClientService() {
        final TaskCallable binderInitializer = new TaskCallable(this, 5);
        binder = LazyKt.lazy(binderInitializer);
        TaskCallable stateCallable = new TaskCallable(this, 6);
        stateListener = stateCallable;
        SqlQueryTask lifecycleTask = new SqlQueryTask(this, 12);
        lifecycleListener = lifecycleTask;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Dereferences intent so a null intent fails at once with a NullPointerException.
        intent.getClass();
        logger.atFine().withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/impulse/ImpulseClientService", "onBind", 30, "ImpulseClientService.kt").log("Turbo Impulse client onBind");
        // Lazy caches its first result, so every bind after the first gets the same IBinder.
        return (IBinder) binder.getValue();
    }
}
