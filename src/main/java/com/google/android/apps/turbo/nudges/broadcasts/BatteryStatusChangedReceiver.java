/*
 * Forwards each received broadcast to BatteryHistoryLoggerJobService.schedule, but only while the
 * broadcast mechanism flag is enabled; otherwise the intent is ignored.
 */
package com.google.android.apps.turbo.nudges.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.NudgesBatteryEstimatesFlagsProvider;

public class BatteryStatusChangedReceiver
  extends BroadcastReceiver
{
  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if (NudgesBatteryEstimatesFlagsProvider.instance.get().pBroadcastMechanismEnabled()) {
      BatteryHistoryLoggerJobService.schedule(paramContext, paramIntent);
    }
  }
}
