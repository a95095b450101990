/*
 * Turns on battery saver whenever a broadcast arrives by calling setPowerSaveModeEnabled(true) on
 * PowerManager through reflection, and logs instead of throwing when the call returns false or
 * fails.
 */
package com.google.android.apps.turbo.nudges.earlywarning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import unnamed.LoggingApi;
import unnamed.GoogleLogger;

public class EarlyWarningReceiver extends BroadcastReceiver {
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/earlywarning/EarlyWarningReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(PowerManager.class);
        // A missing method, an access error, or an exception thrown inside the reflected call
        // (wrapped as InvocationTargetException) is caught below and logged as severe, so the
        // receiver never crashes.
        try {
            // setPowerSaveModeEnabled is not part of the public SDK, so it is called reflectively.
            Object invoke = PowerManager.class.getMethod("setPowerSaveModeEnabled", new Class[]{Boolean.TYPE}).invoke(powerManager, new Object[]{Boolean.valueOf(true)});
            // A false result means the platform refused the change; this is only logged at info
            // level.
            if (!((Boolean) invoke).booleanValue()) {
                ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/nudges/earlywarning/EarlyWarningReceiver", "onReceive", 43, "EarlyWarningReceiver.java")).log("Failed to update Power Saver, reason unknown");
            }
        } catch (Exception | NoSuchMethodError e) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/apps/turbo/nudges/earlywarning/EarlyWarningReceiver", "onReceive", 46, "EarlyWarningReceiver.java")).log("Unable to toggle Power Saver, APIs likely out of sync");
        }
    }
}
