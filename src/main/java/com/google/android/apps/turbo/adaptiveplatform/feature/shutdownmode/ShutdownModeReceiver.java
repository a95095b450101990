/*
 * Broadcast receiver that, on its first broadcast, asks the app's component graph to inject its
 * fields. Then, whenever SchemaValidator.isSupported() holds, it launches a BackgroundTask on the
 * injected background scope, so onReceive returns without waiting for that work.
 */
package com.google.android.apps.turbo.adaptiveplatform.feature.shutdownmode;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.SchemaValidator;
import unnamed.ShutdownModeReceiverBase;
import unnamed.BackgroundTask;
import unnamed.ShutdownModeListener;
import unnamed.Components;
import unnamed.ShutdownModeStateManager;
import kotlinx.coroutines.CoroutineScope;

public final class ShutdownModeReceiver
        extends ShutdownModeReceiverBase {

    public ShutdownModeStateManager modeManager;
    public CoroutineScope backgroundScope;
    /** The boot listeners the graph hands over with the receiver (the battery-event task scheduler). */
    public Set bootListeners;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Double-checked flag from the base class: the unsynchronized read skips the lock after
        // injection, and the second read under the lock keeps two concurrent broadcasts from
        // injecting twice.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((ShutdownModeListener) Components.generatedComponent(context))
                            .onShutdownMode(this);
                    injected = true;
                }
            }
        }
        if (SchemaValidator.isSupported()) {
            CoroutineScope coroutineScope = backgroundScope;
            if (coroutineScope == null) {
                // Throws if injection left backgroundScope unset, so the launch below never runs
                // with a null scope.
                Intrinsics.throwUninitializedPropertyAccessException("backgroundScope");
                coroutineScope = null;
            }
            BuildersKt.launch(
                    coroutineScope,
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new BackgroundTask(this, null, 0));
        }
    }
}
