/*
 * Builds DeviceStatusUpdate features from the system battery broadcast and pushes fresh ones when
 * power is connected or disconnected. collectData reads the sticky ACTION_BATTERY_CHANGED intent,
 * and buildBatteryData maps its plugged, health, temperature and voltage extras to features, each
 * group only when its extra is present. startListening registers a PowerConnectionListener. That
 * listener calls onPowerConnectionChanged on a worker thread, which collects again and hands a
 * non-null result to the inherited reportData. The collector and the BATTERY_STATUS type go to the
 * superclass, and the context field is used for the sticky read.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Turns battery intents into DeviceStatusUpdate features. It reads on demand from the sticky battery
 * broadcast and pushes updates on power connect or disconnect.
 */
final class BatteryStatusProvider extends FeatureStatusUpdater implements DataProvider {
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName(
            "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider");
    /**
     * Kept here for the sticky-broadcast read in collectData; the superclass receives the same
     * context for registering listeners.
     */
    private final android.content.Context context;

    public BatteryStatusProvider(android.content.Context context, DataCollector collector) {
        super(context, collector, DataProviderType.BATTERY_STATUS);
        this.context = context;
    }

    /**
     * Returns null for a null intent; otherwise each extra group is handled on its own, so a
     * partial intent gives a partial update. An intent carrying only a temperature of 250 yields a
     * single BATTERY_TEMPERATURE feature with value 250.
     */
    private static final DeviceStatusUpdate buildBatteryData(Intent intent) {
        if (intent == null) {
            return null;
        }
        // All features are appended to one builder, so the result holds entries in the order
        // plugged, health, temperature, voltage.
        MessageBuilder builder = DeviceStatusUpdate.DEFAULT_INSTANCE.createBuilder();
        // Null is returned only when none of the battery extras is present
        boolean hasData = false;

        // Plugged status
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1000);
        // -1000 is the default passed to getIntExtra, so this value means the extra is absent and
        // the whole group is skipped.
        if (plugged == -1000) {
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                    "getBatteryDataFromIntent", 100, "PasBatteryStatusProvider.java")).log("Failed to obtain plugged status.");
        } else {
            // Uses the BatteryManager plugged constants AC = 1, USB = 2 and wireless = 4. For
            // plugged = 2 this gives connected true, USB true, AC and wireless false; for plugged
            // = 0 all four are false.
            boolean isPluggedAny = plugged > 0;
            boolean isPluggedAc = plugged == 1;
            boolean isPluggedUsb = plugged == 2;
            boolean isPluggedWireless = plugged == 4;
            // All four plugged features are written whenever the extra exists, with false ones
            // included, so a consumer always sees the full set.
            addEntry(builder, createBooleanFeature(FeatureType.POWER_CONNECTED, isPluggedAny));
            addEntry(builder, createBooleanFeature(FeatureType.BATTERY_PLUGGED_AC, isPluggedAc));
            addEntry(builder, createBooleanFeature(FeatureType.BATTERY_PLUGGED_USB, isPluggedUsb));
            addEntry(builder, createBooleanFeature(FeatureType.BATTERY_PLUGGED_WIRELESS, isPluggedWireless));
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                    "getBatteryDataFromIntent", 113, "PasBatteryStatusProvider.java")).log("Plugged: %b", isPluggedAny);
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                    "getBatteryDataFromIntent", 114, "PasBatteryStatusProvider.java")).log("Plugged AC: %b", isPluggedAc);
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                    "getBatteryDataFromIntent", 115, "PasBatteryStatusProvider.java")).log("Plugged USB: %b", isPluggedUsb);
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                    "getBatteryDataFromIntent", 116, "PasBatteryStatusProvider.java")).log("Plugged Wireless: %b", isPluggedWireless);
            hasData = true;
        }

        // Health status
        int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1000);
        if (health == -1000) {
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                    "getBatteryDataFromIntent", 121, "PasBatteryStatusProvider.java")).log("Failed to obtain health status.");
        } else {
            // Uses the BatteryManager health constants overheat = 3, over voltage = 5 and cold =
            // 7. Any other present value, such as good = 2, still writes all three features as
            // false and counts as data.
            boolean isCold = health == 7;
            boolean isOverheat = health == 3;
            boolean isOverVolt = health == 5;
            addEntry(builder, createBooleanFeature(FeatureType.BATTERY_HEALTH_COLD, isCold));
            addEntry(builder, createBooleanFeature(FeatureType.BATTERY_HEALTH_OVERHEAT, isOverheat));
            addEntry(builder, createBooleanFeature(FeatureType.BATTERY_HEALTH_OVERVOLT, isOverVolt));
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                    "getBatteryDataFromIntent", 132, "PasBatteryStatusProvider.java")).log("Cold: %b", isCold);
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                    "getBatteryDataFromIntent", 133, "PasBatteryStatusProvider.java")).log("Overheat: %b", isOverheat);
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                    "getBatteryDataFromIntent", 134, "PasBatteryStatusProvider.java")).log("Overvolt: %b", isOverVolt);
            hasData = true;
        }

        // Temperature status
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1000);
        if (temperature == -1000) {
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                    "getBatteryDataFromIntent", 140, "PasBatteryStatusProvider.java")).log(
                    "Failed to obtain battery temperature.");
        } else {
            // The raw value is stored unscaled; per the log below, 312 means 31.2 degrees Celsius.
            addEntry(builder, createIntFeature(FeatureType.BATTERY_TEMPERATURE, temperature));
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                    "getBatteryDataFromIntent", 144, "PasBatteryStatusProvider.java")).log(
                    "Temperature: %d tenths of a degree C", temperature);
            hasData = true;
        }

        // Voltage status
        int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1000);
        if (voltage == -1000) {
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                    "getBatteryDataFromIntent", 149, "PasBatteryStatusProvider.java")).log(
                    "Failed to obtain battery voltage.");
        } else {
            // Stored as the raw millivolt integer, for example 4200 for 4.2 V.
            addEntry(builder, createIntFeature(FeatureType.BATTERY_VOLTAGE, voltage));
            ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                    "getBatteryDataFromIntent", 153, "PasBatteryStatusProvider.java")).log(
                    "Voltage: %d millivolts", voltage);
            hasData = true;
        }

        // hasData is set only by groups that added entries, so an intent with none of the four
        // extras yields null instead of an empty message.
        if (hasData) {
            return (DeviceStatusUpdate) builder.build();
        }
        return null;
    }

    /**
     * Pull path for a current battery snapshot; the same method is reused by
     * onPowerConnectionChanged.
     */
    @Override
    public final DeviceStatusUpdate collectData() {
        ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider", "collectData", 67,
                "PasBatteryStatusProvider.java")).log("Collecting data...");
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for a sticky action registers nothing and just returns the
        // last sticky intent, or null if none has been sent.
        Intent intent = context.registerReceiver(
                null, filter);
        // A missing sticky intent is logged at severe level and reported as null rather than
        // thrown.
        if (intent == null) {
            ((LoggingApi) ((LoggingApi) LOGGER.atSevere()).withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider", "collectData", 73,
                    "PasBatteryStatusProvider.java")).log("Failed to obtain intent from ACTION_BATTERY_CHANGED");
            return null;
        }
        return buildBatteryData(intent);
    }

    /**
     * Only connect and disconnect actions are registered; other battery changes reach this
     * provider only when collectData is called.
     */
    @Override
    public final void startListening() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // The inherited registerReceiver is used, and the listener keeps a reference back to this
        // provider for its callbacks.
        registerReceiver(new PowerConnectionListener(this), filter);
    }

    /**
     * Invoked on a ReceiverThread through PowerConnectionListener, so the battery read and
     * reportData run off the main thread. The intent and flag are used only for the log line.
     */
    public final void onPowerConnectionChanged(Intent intent, boolean connected) {
        ((LoggingApi) ((LoggingApi) LOGGER.atInfo()).withInjectedLogSite(
                "com/google/android/apps/turbo/poweranomalyservice/PasBatteryStatusProvider",
                "onPowerConnectionChanged", 81, "PasBatteryStatusProvider.java")).log("Power connection changed: %b", connected);
        // Reads the extras of the sticky battery broadcast, since the power broadcast carries none
        // of them. If none is available, nothing is reported.
        DeviceStatusUpdate batteryData = collectData();
        if (batteryData != null) {
            reportData(batteryData);
        }
    }
}
