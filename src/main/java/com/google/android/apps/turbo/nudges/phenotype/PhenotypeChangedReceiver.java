package com.google.android.apps.turbo.nudges.phenotype;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.CommitListener;
import unnamed.bkp;
import unnamed.bky;
import unnamed.LoggingApi;
import unnamed.GoogleLogger;

public class PhenotypeChangedReceiver
        extends BroadcastReceiver {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/nudges/phenotype/PhenotypeChangedReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.phenotype.UPDATE".equals(intent.getAction())) {
            String packageName = intent.getStringExtra("com.google.android.gms.phenotype.PACKAGE_NAME");
            // A missing package name is treated as addressed to this app. Only an UPDATE naming
            // another package skips the commit.
            if (packageName != null && !"com.google.android.apps.turbo".equals(packageName)) {
                ((LoggingApi) ((LoggingApi) logger
                        .atWarning()).withInjectedLogSite("com/google/android/apps/turbo/nudges/phenotype/PhenotypeChangedReceiver", "onReceive", 32, "PhenotypeChangedReceiver.java")).log("Config is for a different mendel package %s. Not committing flags.", packageName);
                return;
            }
        }
        // Reached for every action other than UPDATE too. Mode 0 opens the private
        // "phenotypeFlags" preferences file.
        SharedPreferences sp = context.getSharedPreferences("phenotypeFlags", 0);
        new bky(bkp.a(context), sp).c(new CommitListener(context));
    }
}
