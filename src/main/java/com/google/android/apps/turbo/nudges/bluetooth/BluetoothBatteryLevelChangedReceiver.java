/*
 * Filters Bluetooth and Fast Pair battery broadcasts through two feature flags, renames them to
 * the job's internal actions, stamps the receive time and enqueues them on the history logger job.
 */
package com.google.android.apps.turbo.nudges.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.time.Instant;

import unnamed.NudgesBluetoothBatteryEstimatesFlagsProvider;

public class BluetoothBatteryLevelChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Both the feature flag and the collection flag must be on, or the broadcast is ignored.
        if (!(NudgesBluetoothBatteryEstimatesFlagsProvider.isFeatureEnabled()
                && NudgesBluetoothBatteryEstimatesFlagsProvider.instance
                        .get()
                        .batteryLevelCollectionEnabled())) {
            return;
        }
        String action = intent.getAction();
        if ("android.bluetooth.device.action.BATTERY_LEVEL_CHANGED".equals(action)) {
            // The incoming intent is reused after its action is renamed, so all of its original
            // extras reach the job unchanged.
            intent.setAction("ACTION_BATTERY_LEVEL_CHANGED");
        } else if ("com.google.android.gms.nearby.discovery.ACTION_BATTERY_CHANGED".equals(action)) {
            intent.setAction("ACTION_FASTPAIR_BATTERY_CHANGED");
        } else {
            return;
        }
        int jobId = BluetoothBatteryHistoryLoggerJobService.jobId;
        if (!NudgesBluetoothBatteryEstimatesFlagsProvider.isFeatureEnabled()) {
            return;
        }
        // The job uses this timestamp for Fast Pair events instead of the time it runs.
        intent.putExtra("EXTRA_TIMESTAMP", Instant.now().toEpochMilli());
        BluetoothBatteryHistoryLoggerJobService.enqueueWork(
                context, BluetoothBatteryHistoryLoggerJobService.class, jobId, intent);
    }
}
