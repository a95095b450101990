/*
 * Reacts to the phenotype-committed broadcast by calling schedulePasMonitorJob with update false.
 * A pending job is left as it is, a missing job is scheduled, and a disabled PAS cancels both the
 * job and the backup alarm. Any other action is only logged.
 */
package com.google.android.apps.turbo.poweranomalyservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.GoogleLogger;

/** Broadcast receiver for turbo phenotype update. */
public final class PasPhenotypeReceiver extends BroadcastReceiver {

  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasPhenotypeReceiver");

  @Override
  public final void onReceive(Context context, Intent intent) {
    logger
        .atInfo()
        .withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasPhenotypeReceiver", "onReceive",
            19, "PasPhenotypeReceiver.java")
        .log("Processing intent: %s", intent.getAction());
    if ("com.google.android.apps.turbo.nudges.phenotype.COMMITTED".equals(intent.getAction())) {
      PasMonitorJobService.schedulePasMonitorJob(context, false);
    }
  }
}
