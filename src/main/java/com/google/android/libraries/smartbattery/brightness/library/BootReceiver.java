/*
 * Decides, when the device finishes booting or this package is replaced, whether to schedule the
 * brightness-model jobs or cancel them. onReceive passes both broadcasts to scheduleJobs on a
 * background thread. Jobs are scheduled only when the kill switch is off, the user is not in a
 * managed profile, brightness permissions are held and a default curve exists. Every other path
 * cancels the jobs and resets the curve. The flag-update job is scheduled on every path.
 */
package com.google.android.libraries.smartbattery.brightness.library;

import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.UserManager;

import com.google.android.libraries.smartbattery.common.phenotype.UpdatePhenotypeFlagsJob;

import unnamed.BrightnessConfigHelper;
import unnamed.LoggingApi;
import unnamed.PackageUtil;
import unnamed.PrefsStore;

public class BootReceiver extends BroadcastReceiver {
  /**
   * Each early-out branch falls through to the cancel-and-reset block at the bottom; only the
   * fully eligible path returns before it.
   */
  public static void scheduleJobs(Context context) {
    if (!PrefsStore.getInstance(context).isKillSwitchOn()) {
      if (((UserManager)context.getSystemService("user")).isManagedProfile()) {
        ((LoggingApi)((LoggingApi)UpdateOfflineModelJob.logger.atInfo()).withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModelJob", "shouldRunJobs", 130, "UpdateOfflineModelJob.java")).log("Not scheduling jobs in a managed profile.");
      } else {
        BrightnessConfigHelper turboCurveManager = new BrightnessConfigHelper(context, new PackageUtil(context));
        if (turboCurveManager.hasBrightnessPermissions()) {
          // A failing curve lookup is treated like a missing default curve.
          boolean hasDefaultCurve;
          try {
            hasDefaultCurve = turboCurveManager.getDefaultCurve() != null;
            if (!hasDefaultCurve) {
              ((LoggingApi)((LoggingApi)UpdateOfflineModelJob.logger.atWarning()).withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModelJob", "shouldRunJobs", 144, "UpdateOfflineModelJob.java")).log("Turbo installed on a device without a default curve.");
            }
          } catch (RuntimeException runtimeException) {
            hasDefaultCurve = false;
          }
          if (hasDefaultCurve) {
            // Job 104 runs periodically, only while the device is idle and charging, and is
            // persisted so it survives a reboot.
            UpdateOfflineModelJob.scheduleJobIfChanged(context, new JobInfo.Builder(104, new ComponentName(context, UpdateOfflineModelJob.class)).setRequiresDeviceIdle(true).setRequiresCharging(true).setPeriodic(UpdateOfflineModelJob.periodicIntervalMillis).setPersisted(true).build(), false);
            UpdateOfflineModelJob.scheduleCatchupJob(context, false, false);
            UpdatePhenotypeFlagsJob.scheduleFlagUpdate(context);
            // Returning here keeps the jobs just scheduled from being cancelled by the block
            // below.
            return;
          }
        } else {
          ((LoggingApi)((LoggingApi)UpdateOfflineModelJob.logger.atInfo()).withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModelJob", "shouldRunJobs", 138, "UpdateOfflineModelJob.java")).log("Not scheduling jobs in turbo without system APIs");
        }
      }
    } else {
      ((LoggingApi)((LoggingApi)UpdateOfflineModelJob.logger.atSevere()).withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/library/UpdateOfflineModelJob", "shouldRunJobs", 121, "UpdateOfflineModelJob.java")).log("Not scheduling jobs, SSB disabled.");
    }
    // Reached when the kill switch is on, in a managed profile, without permissions, or when no
    // default curve is found.
    UpdateOfflineModelJob.cancelJobsAndResetCurve(context);
    UpdatePhenotypeFlagsJob.scheduleFlagUpdate(context);
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // A null intent or an intent without an action is ignored.
    if (intent != null && intent.getAction() != null) {
      String action = intent.getAction();
      // -1 marks an action that is not handled. The equals checks inside the hash cases guard
      // against other strings that share the same hash.
      byte b = -1;
      switch(action.hashCode()) {
      case 798292259:
        if (action.equals("android.intent.action.BOOT_COMPLETED")) {
          b = 0;
        }
        break;
      case 1737074039:
        if (action.equals("android.intent.action.MY_PACKAGE_REPLACED")) {
          b = 1;
        }
        break;
      }
      switch(b) {
      case 0:
      case 1:
        // The scheduling work is moved off the receiver's main-thread callback onto AsyncTask's
        // background executor.
        AsyncTask.execute(() -> scheduleJobs(context));
        break;
      }
    }
  }
}
