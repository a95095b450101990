/*
 * Turns USB attach and detach broadcasts into fresh count updates on the provider that registered
 * it. Device actions and accessory actions each recount only their own kind by querying the
 * manager again, so the value sent is the current total rather than a change by one. Any other
 * action is ignored.
 */
package unnamed;

import android.content.Intent;

final class UsbStatusReceiver extends FeatureStatusReceiver {
    final UsbStatusProvider provider;

    public UsbStatusReceiver(UsbStatusProvider usbStatusProvider) {
        this.provider = usbStatusProvider;
    }

    @Override
    public final void onReceiveAsync(Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "android.hardware.usb.action.USB_DEVICE_ATTACHED":
            case "android.hardware.usb.action.USB_DEVICE_DETACHED": {
                UsbStatusProvider usbStatusProvider = this.provider;
                usbStatusProvider.updateIntFeature(FeatureType.USB_DEVICE_COUNT, usbStatusProvider.getDeviceCount());
                break;
            }
            case "android.hardware.usb.action.USB_ACCESSORY_ATTACHED":
            case "android.hardware.usb.action.USB_ACCESSORY_DETACHED": {
                UsbStatusProvider usbStatusProvider2 = this.provider;
                usbStatusProvider2.updateIntFeature(FeatureType.USB_ACCESSORY_COUNT, usbStatusProvider2.getAccessoryCount());
                break;
            }
            default:
                break;
        }
    }
}
