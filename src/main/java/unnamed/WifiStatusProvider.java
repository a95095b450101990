/*
 * Reports whether Wi-Fi and the hotspot are on, as two boolean features. collectData reads both
 * from the WifiManager on demand, while startListening registers a WifiStatusReceiver for the two
 * state-change broadcasts, which pushes single updates through the base class. The receiver also
 * logs through this class's logger.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

final class WifiStatusProvider extends FeatureStatusUpdater implements DataProvider {
    private final WifiManager wifiManager;

    public WifiStatusProvider(Context context, DataCollector dataCollector) {
        super(context, dataCollector, DataProviderType.WIFI_STATUS);
        // The service is not checked here; a null manager is handled in collectData instead.
        this.wifiManager = (WifiManager) context.getSystemService("wifi");
    }

    @Override
    public final DeviceStatusUpdate collectData() {
        WifiManager wifiManager = this.wifiManager;
        if (wifiManager == null) {
            ((LoggingApi) ((LoggingApi) LOGGER.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasWifiStatusProvider", "collectData", 64, "PasWifiStatusProvider.java")).log("Failed to get the wifi service: null");
            // A missing service yields null instead of a partial snapshot, after a warning is
            // logged.
            return null;
        }
        ((LoggingApi) ((LoggingApi) LOGGER.atFine()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasWifiStatusProvider", "collectData", 68, "PasWifiStatusProvider.java")).log("Collecting data...");
        MessageBuilder builder = DeviceStatusUpdate.DEFAULT_INSTANCE.createBuilder();
        addEntry(builder, createBooleanFeature(FeatureType.WIFI_ON, wifiManager.isWifiEnabled()));
        addEntry(builder, createBooleanFeature(FeatureType.HOTSPOT_ON, wifiManager.isWifiApEnabled()));
        return (DeviceStatusUpdate) builder.build();
    }

    @Override
    public final void startListening() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
        registerReceiver(new WifiStatusReceiver(this), intentFilter);
    }

    /**
     * Public so WifiStatusReceiver can log state changes under this provider's name.
     */
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasWifiStatusProvider");
}
