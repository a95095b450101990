/*
 * Handles the smart brightness reset broadcast: when the intent carries the adaptive brightness
 * reset action, it calls SSBClearDataActivity.resetSmartBrightness with the application context.
 */
package com.google.android.libraries.smartbattery.brightness.cleardata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Listens for requests to reset smart brightness. */
public class ResetBrightnessReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    // A null intent or any other action does nothing.
    if (intent != null
        && "com.google.android.libraries.smartbattery.brightness.RESET_ADAPTIVE_BRIGHTNESS"
            .equals(intent.getAction())) {
      SSBClearDataActivity.resetSmartBrightness(context.getApplicationContext());
    }
  }
}
