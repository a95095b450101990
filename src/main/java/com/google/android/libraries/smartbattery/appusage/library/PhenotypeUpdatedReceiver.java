/*
 * On the phenotype update broadcast, reruns BootReceiver.scheduleJobs so the jobs follow the new
 * flags. It then reads the model type, both model lists and the inference interval from
 * AppUsageConfig, with CrashReporter as the error callback.
 */
package com.google.android.libraries.smartbattery.appusage.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.function.Consumer;

import unnamed.AppUsageConfig;
import unnamed.CrashReporter;

/** Listens for the Phenotype update broadcast and refreshes the jobs and config. */
public class PhenotypeUpdatedReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    if ("com.google.android.libraries.smartbattery.common.phenotype.phenotype_update"
        .equals(intent.getAction())) {
      BootReceiver.scheduleJobs(context);
      AppUsageConfig config = AppUsageConfig.getInstance(context);
      Consumer<Throwable> onError = CrashReporter::reportCrash;
      // Return values are not used here; each call reads a flag value with onError passed for
      // failures.
      config.getModelType(onError);
      config.parseModelTypes((String) config.modelsToEvaluate.get(), onError);
      config.parseModelTypes((String) config.modelsToTrain.get(), onError);
      config.getInferIntervalMillis(onError);
    }
  }

}
