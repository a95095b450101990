/*
 * Forwards only the flag-commit action to enqueueForIntent, which matches DeadlineUpdateReceiver's
 * enabled state to the current flag and, if the flag is on, queues work that resets the
 * fast-replug state; other actions are ignored.
 */
package com.google.android.apps.turbo.deadline.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** This broadcast receiver listens to committed flag updates. */
public class PhenotypeCommittedReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    String s = String.valueOf(intent);
    String receivedLog = new StringBuilder(17 + String.valueOf(s).length()).append("Received intent: ").append(s).toString();

    if ("com.google.android.apps.turbo.nudges.phenotype.COMMITTED".equals(intent.getAction())) {
      DeadlineUpdateJobService.enqueueForIntent(context, intent);
    }
  }
}
