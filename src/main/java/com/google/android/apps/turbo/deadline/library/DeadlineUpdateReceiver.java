/*
 * Forwards battery-level-changed and next-alarm-clock-changed broadcasts to
 * DeadlineUpdateJobService.enqueueForIntent. For these actions that method leaves this receiver's
 * enabled state as is and queues them as job work only while the v1 flag is on. Any other action
 * only gets a warning under the "ACD-Intent" tag.
 */
package com.google.android.apps.turbo.deadline.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * This broadcast receiver hands battery level and next alarm changes to {@link
 * DeadlineUpdateJobService}.
 */
public class DeadlineUpdateReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    String receivedIntent = String.valueOf(intent.getAction());
    String receivedLog = receivedIntent.length() != 0
            ? "Received intent: ".concat(receivedIntent) : new String("Received intent: ");
    switch (intent.getAction()) {
      case "android.intent.action.BATTERY_LEVEL_CHANGED":
      case "android.app.action.NEXT_ALARM_CLOCK_CHANGED":
        DeadlineUpdateJobService.enqueueForIntent(context, intent);
        break;
      default:
        String unhandledIntent = String.valueOf(intent.getAction());
        Log.w("ACD-Intent", unhandledIntent.length() != 0
            ? "Unhandled intent: ".concat(unhandledIntent) : new String("Unhandled intent: "));
    }
  }
}
