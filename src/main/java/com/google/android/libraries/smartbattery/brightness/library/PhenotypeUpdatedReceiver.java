package com.google.android.libraries.smartbattery.brightness.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Listens for broadcasts that flags have been updated. */
public class PhenotypeUpdatedReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    // Any other action is ignored; a flag update runs BootReceiver.scheduleJobs again.
    if ("com.google.android.libraries.smartbattery.common.phenotype.phenotype_update".equals(
            intent.getAction())) {
      BootReceiver.scheduleJobs(context);
    }
  }
}
