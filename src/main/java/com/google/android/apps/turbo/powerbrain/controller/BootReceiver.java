/*
 * Reacts to two broadcasts: boot completed and this app's own package being replaced. On the first
 * delivery it injects its two listener sets through the generated component. It then logs the
 * action, clears cached doze, strong-usage and data-saver preferences, and passes each listener in
 * the matching set to a consumer built with that event's code. Any other action is only logged.
 */
package com.google.android.apps.turbo.powerbrain.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;


import java.util.Set;

import unnamed.AppStandbyUtils;
import unnamed.BootReceiverConsumer;
import unnamed.BootReceiverListener;
import unnamed.ConfigResolver;
import unnamed.Components;
import unnamed.DataSaverControllerImpl;
import unnamed.DozeUtils;
import unnamed.GuardedBroadcastReceiver;
import unnamed.LoggingApi;
import unnamed.GoogleLogger;

public final class BootReceiver extends GuardedBroadcastReceiver {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/controller/BootReceiver");
    /**
     * Both sets are filled by the injection in onReceive and are only read after it, in the
     * dispatch step.
     */
    public Set bootCompleteListeners;
    public Set packageReplacedListeners;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Inject dependencies on the first delivery only.
        if (!this.registered) {
            // The lock and registered flag come from GuardedBroadcastReceiver. The second check
            // under the lock keeps concurrent deliveries from injecting twice.
            Object object = this.lock;
            synchronized (object) {
                if (!this.registered) {
                    ((BootReceiverListener) Components.generatedComponent(context)).onBootReceived(this);
                    // The flag is set only after onBootReceived returns, so if injection throws,
                    // the next delivery tries again.
                    this.registered = true;
                }
            }
        }
        ((LoggingApi) ((LoggingApi) BootReceiver.logger.atInfo())
                .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/controller/BootReceiver",
                    "onReceive", 27, "BootReceiver.java")).log("onReceive: %s", intent.getAction());
        String action = intent.getAction();
        // n stays -1 for any other action, and the second switch then runs nothing.
        int n = -1;
        // A matching hash code is confirmed with equals, because different strings can share a
        // hash code.
        switch (action.hashCode()) {
            case 798292259: {
                if (!action.equals("android.intent.action.BOOT_COMPLETED")) break;
                n = 0;
                break;
            }
            case 1737074039: {
                if (!action.equals("android.intent.action.MY_PACKAGE_REPLACED")) break;
                n = 2;
                break;
            }
        }
        switch (n) {
            case 2: {
                // Caches are cleared before the listeners run. apply() updates the in-memory
                // preferences at once, so listeners already see the cleared values even before the
                // disk write finishes.
                BootReceiver.clearCaches(context);
                Iterable iterable = this.packageReplacedListeners;
                // The consumer is built with 2, the same code n holds for this action. Each
                // listener in the set is handed to it in turn.
                BootReceiverConsumer bootReceiverConsumer = new BootReceiverConsumer(2);
                iterable.forEach(bootReceiverConsumer);
                return;
            }
            case 0: {
                BootReceiver.clearCaches(context);
                Iterable iterable = this.bootCompleteListeners;
                // Same steps as the package-replaced case, but with code 0 and the boot-complete
                // listener set.
                BootReceiverConsumer bootReceiverConsumer = new BootReceiverConsumer(0);
                iterable.forEach(bootReceiverConsumer);
                break;
            }
        }
    }

    /**
     * Clears every key in the doze preferences, but only last_strong_usage_duration
     * in the app-standby preferences. Other keys there survive a reboot or update. apply()
     * writes to disk asynchronously.
     */
    private static final void clearCaches(Context context) {
        ((LoggingApi) ((LoggingApi) DozeUtils.logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/powerbrain/doze/DozeUtils",
            "clearDozeSettingsCache", 48, "DozeUtils.java")).log("clearDozeInactiveToCache");
        SharedPreferences sharedPreferences = DozeUtils.getPreferences(context);
        sharedPreferences.edit().clear().apply();
        ((LoggingApi) ((LoggingApi) AppStandbyUtils.logger.atInfo())
                .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/appstandby/AppStandbyUtils",
                    "clearStrongUsageCache", 56, "AppStandbyUtils.java"))
                        .log("clearStrongUsageCache");
        SharedPreferences sharedPreferences2 = ConfigResolver.getHistoricalLogPrefs(context);
        sharedPreferences2.edit().remove("last_strong_usage_duration").apply();
        DataSaverControllerImpl.getInstance();
        ((LoggingApi) ((LoggingApi) DataSaverControllerImpl.logger.atInfo())
                .withInjectedLogSite("com/google/android/apps/turbo/powerbrain/datasaver/DataSaverControllerImpl",
                    "bootComplete", 87, "DataSaverControllerImpl.java"))
                        .log("bootComplete: clear SharedPreferences data");
        // Unlike the app-standby preferences, all of the data-saver preferences are wiped here.
        DataSaverControllerImpl.clearAllSharedPreferences(context);
    }
}
