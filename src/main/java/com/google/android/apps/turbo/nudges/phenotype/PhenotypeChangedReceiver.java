/*
 * Handles flag-update broadcasts by committing configuration into the "phenotypeFlags"
 * preferences, skipping updates that name a package other than this app. On first receipt it asks
 * the generated component to inject into this receiver, guarded by a double-checked lock, so
 * resetListeners is filled before any commit uses it.
 */
package com.google.android.apps.turbo.nudges.phenotype;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Set;

import unnamed.CommitListener;
import unnamed.Components;
import unnamed.GuardedBroadcastReceiver;
import unnamed.PhenotypeChangeListener;
import unnamed.Phenotype;
import unnamed.bky;
import unnamed.LoggingApi;
import unnamed.GoogleLogger;

public class PhenotypeChangedReceiver
        extends GuardedBroadcastReceiver {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/phenotype/PhenotypeChangedReceiver");
    /** Reset after each successful commit. */
    public Set resetListeners;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.phenotype.UPDATE".equals(intent.getAction())) {
            String packageName = intent.getStringExtra("com.google.android.gms.phenotype.PACKAGE_NAME");
            // A null package name, or any action other than the update action, still falls through
            // to the commit; only an update naming another package returns early.
            if (packageName != null && !"com.google.android.apps.turbo".equals(packageName)) {
                ((LoggingApi) ((LoggingApi) logger
                        .atWarning()).withInjectedLogSite("com/google/android/apps/turbo/nudges/phenotype/PhenotypeChangedReceiver", "onReceive", 32, "PhenotypeChangedReceiver.java")).log("Config is for a different mendel package %s. Not committing flags.", packageName);
                return;
            }
        }
        // The listeners are injected once, under the lock, before the first commit.
        if (!this.registered) {
            synchronized (this.lock) {
                // The second check stops a thread that waited on the lock from injecting again.
                if (!this.registered) {
                    ((PhenotypeChangeListener) Components.generatedComponent(context)).onPhenotypeChanged(this);
                    // Set only after injection, so later calls skip the lock.
                    this.registered = true;
                }
            }
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = context.getSharedPreferences("phenotypeFlags", 0);
        new bky(Phenotype.a(context), sp).c(new CommitListener(context, resetListeners));
    }
}
