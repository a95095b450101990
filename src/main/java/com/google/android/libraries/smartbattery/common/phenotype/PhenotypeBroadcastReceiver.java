package com.google.android.libraries.smartbattery.common.phenotype;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.PhenotypeManager;

/**
 * Listens for phenotype broadcasts
 *
 * <p>Flags are re-read when the broadcast names no config package or one of this app's config
 * packages.
 */
public class PhenotypeBroadcastReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    String configPackage = intent.getStringExtra("com.google.android.gms.phenotype.PACKAGE_NAME");
    String intentName = intent.getAction();
    Log.w(
        "Zebedee-Pheno",
        new StringBuilder(34 + String.valueOf(intentName).length() + String.valueOf(configPackage).length())
            .append("Received intent ")
            .append(intentName)
            .append(". config package: ")
            .append(configPackage)
            .toString());

    // A broadcast with no package also triggers a refresh. One naming a package outside this app's
    // prefix is ignored.
    if (configPackage != null && !configPackage.startsWith("com.google.android.apps.internal.zebedee")) {
      return;
    }
    // goAsync keeps the broadcast alive after onReceive returns. The pending result is handed
    // over, so commitFlags must finish it.
    PhenotypeManager.commitFlags(context, context.getPackageName(), this.goAsync());
  }
}
