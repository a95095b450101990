/*
 * Turns Wi-Fi and hotspot state-change broadcasts into boolean feature updates on its provider.
 * Each action reads the wifi_state extra, logs it and updates only its own feature. Any other
 * value, and any other action, changes nothing.
 */
package unnamed;

import android.content.Intent;

final class WifiStatusReceiver extends FeatureStatusReceiver {
    final WifiStatusProvider provider;

    public WifiStatusReceiver(WifiStatusProvider wifiStatusProvider) {
        this.provider = wifiStatusProvider;
    }

    @Override
    public final void onReceiveAsync(Intent intent) {
        String action = intent.getAction();
        if ("android.net.wifi.WIFI_STATE_CHANGED".equals(action)) {
            FeatureStatusUpdater featureStatusUpdater = this.provider;
            // The default -1 marks an absent extra and matches neither accepted value.
            int intExtra = intent.getIntExtra("wifi_state", -1);
            ((LoggingApi) ((LoggingApi) WifiStatusProvider.LOGGER.atFine()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasWifiStatusProvider", "onWifiStateChanged", 81, "PasWifiStatusProvider.java")).log("Wifi state changed: %d", intExtra);
            // only the enabled and disabled states are reported
            if (intExtra == 3 || intExtra == 1) {
                // 3 sets WIFI_ON to true and 1 sets it to false.
                featureStatusUpdater.updateBooleanFeature(FeatureType.WIFI_ON, intExtra == 3);
            }
        } else if ("android.net.wifi.WIFI_AP_STATE_CHANGED".equals(action)) {
            FeatureStatusUpdater featureStatusUpdater2 = this.provider;
            // The hotspot broadcast is also read under the wifi_state key.
            int intExtra2 = intent.getIntExtra("wifi_state", -1);
            ((LoggingApi) ((LoggingApi) WifiStatusProvider.LOGGER.atFine()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasWifiStatusProvider", "onHotspotStateChanged", 90, "PasWifiStatusProvider.java")).log("Hotspot state changed: %d", intExtra2);
            // only the enabled and disabled states are reported
            if (intExtra2 == 13 || intExtra2 == 11) {
                // 13 sets HOTSPOT_ON to true and 11 sets it to false.
                featureStatusUpdater2.updateBooleanFeature(FeatureType.HOTSPOT_ON, intExtra2 == 13);
            }
        }
    }
}
