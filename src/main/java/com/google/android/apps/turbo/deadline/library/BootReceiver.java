/*
 * Forwards boot-completed and own-package-replaced broadcasts to
 * DeadlineUpdateJobService.enqueueForIntent, which matches DeadlineUpdateReceiver to the feature
 * flag and, while the flag is on, queues the intent as job work; any other action only gets a
 * warning under the "ACD-Boot" tag.
 */
package com.google.android.apps.turbo.deadline.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * This broadcast receiver hands boot and package-replaced broadcasts to {@link
 * DeadlineUpdateJobService}.
 */
public class BootReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    String receivedIntent = String.valueOf(intent.getAction());
    String receivedLog = receivedIntent.length() != 0
            ? "Received intent: ".concat(receivedIntent) : new String("Received intent: ");

    switch (intent.getAction()) {
      // Both actions share this path here, but processIntent treats them differently: only boot
      // resets the fast-replug state.
      case Intent.ACTION_BOOT_COMPLETED:
      case Intent.ACTION_MY_PACKAGE_REPLACED:
        DeadlineUpdateJobService.enqueueForIntent(context, intent);
        break;

      default:
        String unhandledIntent = String.valueOf(intent.getAction());
        Log.w("ACD-Boot", unhandledIntent.length() != 0
            ? "Unhandled intent: ".concat(unhandledIntent) : new String("Unhandled intent: "));
    }
  }
}
