/*
 * Turns a reply from the adaptive charging service into the value handed to a TaskCompleter:
 * deadline_seconds when the result code is 0, a bundle is present and charging_stage is "Active"
 * or "Enabled", and 0 in every other case.
 */
package com.google.android.apps.turbo.deadline.library;

import android.os.Bundle;
import android.os.ResultReceiver;

import unnamed.TaskCompleter;

/** Completes with the current deadline in seconds, or 0 when adaptive charging is not active. */
public class DeadlineUpdateJobService$1 extends ResultReceiver {
  final TaskCompleter callback;

  public DeadlineUpdateJobService$1(TaskCompleter callback) {
    super(null);
    this.callback = callback;
  }

  @Override
  protected final void onReceiveResult(int resultCode, Bundle resultData) {
    Integer result = 0;
    if (resultCode == 0 && resultData != null) {
      // A missing stage reads as "Inactive", which completes with 0.
      String status = resultData.getString("charging_stage", "Inactive");
      if (!"Active".equals(status) && !"Enabled".equals(status)) {
        callback.complete(result);
        return;
      }

      int plannedTime = resultData.getInt("deadline_seconds", 0);
      result = plannedTime;
    }
    callback.complete(result);
  }
}
