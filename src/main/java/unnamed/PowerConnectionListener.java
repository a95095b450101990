/*
 * Receives power connect and disconnect broadcasts on a worker thread and forwards them to
 * BatteryStatusProvider.onPowerConnectionChanged as true or false; other actions are ignored.
 */
package unnamed;

import android.content.Intent;

final class PowerConnectionListener extends FeatureStatusReceiver {
    final BatteryStatusProvider provider;

    public PowerConnectionListener(BatteryStatusProvider provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final void onReceiveAsync(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            provider.onPowerConnectionChanged(intent, true);
            return;
        }
        if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            provider.onPowerConnectionChanged(intent, false);
        }
    }
}
