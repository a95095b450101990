/*
 * Registers a receiver for battery-changed broadcasts for as long as the service lives, but only
 * when the battery level collection flag is on. onStartCommand reads the same flag to ask the
 * system to restart the service after it is killed (sticky) or not to.
 */
package com.google.android.apps.turbo.nudges.battery;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import unnamed.BatteryLevelReceiver;
import unnamed.NudgesBatteryEstimatesFlagsProvider;

public class BatteryChangedService extends Service {
  private BroadcastReceiver receiver;

  @Override
  public final void onCreate() {
    if (!NudgesBatteryEstimatesFlagsProvider.isBatteryLevelCollectionEnabled()) {
      return;
    }
    receiver = new BatteryLevelReceiver(this);
    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    registerReceiver(receiver, filter);
  }

  @Override
  public final void onDestroy() {
    // receiver is still null when onCreate returned early on the flag, and unregistering a
    // receiver that was never registered would throw.
    if (receiver != null) {
      unregisterReceiver(receiver);
    }
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    if (!NudgesBatteryEstimatesFlagsProvider.isBatteryLevelCollectionEnabled()) {
      return START_NOT_STICKY;
    }
    return START_STICKY;
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }
}
