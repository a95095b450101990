/*
 * Forwards each broadcast it receives to the history logger service. It retargets the intent at
 * that service and starts it through the owning service.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.apps.turbo.nudges.battery.BatteryChangedService;
import com.google.android.apps.turbo.nudges.database.BatteryHistoryLoggerService;

public final class BatteryLevelReceiver extends BroadcastReceiver {
    final BatteryChangedService service;

    public BatteryLevelReceiver(BatteryChangedService batteryChangedService) {
        service = batteryChangedService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent is logged as a should-never-happen error and dropped.
        if (intent == null) {
            Log.wtf("LevelLoggerService", "BroadcastReceiver received null intent");
            return;
        }
        // The incoming intent is reused, so its action and extras reach the logger service
        // unchanged and only its component is replaced.
        intent.setComponent(new ComponentName(context, BatteryHistoryLoggerService.class));
        BatteryChangedService batteryChangedService = service;
        batteryChangedService.startService(intent);
    }
}
