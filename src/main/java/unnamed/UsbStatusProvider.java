/*
 * Reports how many USB devices and accessories are attached, as two integer features. collectData
 * builds a full snapshot of both counts from the UsbManager. startListening registers a
 * UsbStatusReceiver for attach and detach broadcasts, which calls back into getDeviceCount or
 * getAccessoryCount and pushes one updated count through the base class.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;

import java.util.Objects;

final class UsbStatusProvider extends FeatureStatusUpdater implements DataProvider {
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasUsbStatusProvider");
    private final UsbManager usbManager;

    public UsbStatusProvider(Context context, DataCollector dataCollector) {
        super(context, dataCollector, DataProviderType.USB_STATUS);
        UsbManager manager = (UsbManager) context.getSystemService("usb");
        // Construction fails with NullPointerException when the usb service is unavailable, so the
        // count methods need no null check on the manager.
        Objects.requireNonNull(manager);
        this.usbManager = manager;
    }

    @Override
    public final DeviceStatusUpdate collectData() {
        ((LoggingApi) ((LoggingApi) LOGGER.atFine()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasUsbStatusProvider", "collectData", 67, "PasUsbStatusProvider.java")).log("Collecting data...");
        // Each call starts from the default message, so the snapshot holds just these two
        // features, read at this moment.
        MessageBuilder builder = DeviceStatusUpdate.DEFAULT_INSTANCE.createBuilder();
        addEntry(builder, createIntFeature(FeatureType.USB_DEVICE_COUNT, getDeviceCount()));
        addEntry(builder, createIntFeature(FeatureType.USB_ACCESSORY_COUNT, getAccessoryCount()));
        return (DeviceStatusUpdate) builder.build();
    }

    @Override
    public final void startListening() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        intentFilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        intentFilter.addAction("android.hardware.usb.action.USB_ACCESSORY_ATTACHED");
        intentFilter.addAction("android.hardware.usb.action.USB_ACCESSORY_DETACHED");
        // The receiver holds this provider so it can re-read the counts on each broadcast.
        registerReceiver(new UsbStatusReceiver(this), intentFilter);
    }

    final int getDeviceCount() {
        return this.usbManager.getDeviceList().size();
    }

    final int getAccessoryCount() {
        UsbAccessory[] accessoryList = this.usbManager.getAccessoryList();
        // getAccessoryList returns null when no accessory is attached, which counts as 0.
        if (accessoryList == null) {
            return 0;
        }
        return accessoryList.length;
    }
}
