/*
 * Handles the battery-events-update broadcast. On its first delivery it injects its executor and
 * updater under the lock inherited from its base class. After that it hands an UpdateTask to the
 * background executor, but only when the battery-event gate is on, the intent has the expected
 * action, and the extras carry an event-name string list.
 */
package com.google.android.apps.turbo.batteryevent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BackgroundExecutor;
import unnamed.BatteryEventBaseReceiver;
import unnamed.BatteryEventGate;
import unnamed.BatteryEventReceiverInjector;
import unnamed.BatteryEventUpdater;
import unnamed.Components;
import unnamed.GoogleLogger;
import unnamed.UpdateTask;

public final class BatteryEventUpdateReceiver extends BatteryEventBaseReceiver {

   private final static GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/batteryevent/BatteryEventUpdateReceiver");
   public BackgroundExecutor executorService;
   public BatteryEventUpdater settingsStore;

   @Override
   public final void onReceive(Context context, Intent intent) {
        // Double-checked flag: the outer test skips locking on later broadcasts. The inner test
        // stops two racing first broadcasts from both injecting.
        if (!this.registered) {
            Object obj = lock;
            synchronized (obj) {
                if (!this.registered) {
                    ((BatteryEventReceiverInjector) Components.generatedComponent(context)).inject(this);
                    this.registered = true;
                }
            }
        }
        if (BatteryEventGate.isBatteryEventEnabled()) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null && Intrinsics.areEqual(action, "com.google.android.battery_event.BATTERY_EVENTS_UPDATE")) {
                    Bundle extras = intent.getExtras();
                    // The list is only checked for presence, not read. An intent with no extras,
                    // or without that key, is logged and dropped without submitting work.
                    if (extras == null || extras.getStringArrayList("battery_event.event_name_list") == null) {
                        logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/batteryevent/BatteryEventUpdateReceiver", "onReceive", 29, "BatteryEventUpdateReceiver.kt")
                         .log("onReceive Intent.extras: %s", intent.getExtras());
                        return;
                    }

                    BackgroundExecutor executor = this.executorService;
                    if (executor == null) {
                        // This call throws when injection never set the field, so the null
                        // assignment after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("executorService");
                        executor = null;
                    }

                    // The work runs on the executor, and onReceive returns right after submitting
                    // it.
                    executor.submit(new UpdateTask(this, 8, null));
                }
            }
        }
   }
}
