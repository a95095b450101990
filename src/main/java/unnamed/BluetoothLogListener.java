/*
 * Records one Bluetooth battery reading once a profile proxy connects, then closes the proxy. A
 * reading whose level extra is -1 is stored and logged with no further checks. Any other reading
 * is stored only if the device is among the proxy's connected devices and is not flagged by its
 * metadata. After a successful insert it is also logged and passed to logTimeToDischarge. The
 * service, intent extras, device and adapter are captured at construction and read in
 * onServiceConnected.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;

import com.google.android.apps.turbo.nudges.bluetooth.BluetoothBatteryHistoryLoggerJobService;

import java.lang.reflect.InvocationTargetException;

public final class BluetoothLogListener implements BluetoothProfile.ServiceListener {
    final BluetoothBatteryHistoryLoggerJobService service;
    final Bundle extras;
    final BluetoothDevice device;
    final BluetoothAdapter adapter;

    public BluetoothLogListener(BluetoothBatteryHistoryLoggerJobService service, Bundle extras, BluetoothDevice device, BluetoothAdapter adapter) {
        super();
        this.service = service;
        this.extras = extras;
        this.device = device;
        this.adapter = adapter;
    }

    @Override
    public final void onServiceConnected(int profileId, BluetoothProfile proxy) {
        try {
            // This branch returns early, so a level -1 event never reaches the metadata check, the
            // connection check or logTimeToDischarge.
            if(this.extras.getInt("android.bluetooth.device.extra.BATTERY_LEVEL") == -1) {
                BluetoothBatteryHistoryLoggerJobService service = this.service;
                BluetoothDevice device = this.device;
                long present = this.extras.getLong("EXTRA_TIMESTAMP");
                BluetoothDatabase db = BluetoothDatabase.getInstance(service);
                BluetoothBatteryEvent event = BatteryEventFactory.newBatteryEvent(device.getAddress(), -1, present, service.getVolumePercent());
                if (db.insertEvent(event)) {
                    TurboLogger logger = new TurboLogger(service);
                    // Logging sends a copy of the event whose address is replaced by the
                    // identifier the database returns for that address. The row itself was written
                    // before this copy is made.
                    MessageBuilder builder = (MessageBuilder) event.dynamicMethod(5);
                    builder.mergeFrom(event);
                    String deviceId = db.getDeviceIdentifier(event.address);
                    // A builder already marked built is copied before it is modified, so the
                    // message it produced earlier is not changed.
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    BluetoothBatteryEvent message = (BluetoothBatteryEvent) builder.message;
                    // Throws NullPointerException if getDeviceIdentifier returned null, before any
                    // field of the copy is set.
                    deviceId.getClass();
                    message.bitField |= 32;
                    message.address = deviceId;
                    logger.logUsage((BluetoothBatteryEvent) builder.build());
                    int level = event.batteryLevel;
                    StringBuilder logLine = new StringBuilder(36);
                    logLine.append("logBluetoothBatteryEvent ");
                    logLine.append(level);
                    logLine.toString();
                }
                return;
            }
            BluetoothDevice device = this.device;
            int jobId = BluetoothBatteryHistoryLoggerJobService.jobId;
            try {
                // Hidden BluetoothDevice API; devices that report metadata key 6 as true are skipped.
                Object metadata = device.getClass().getMethod("getMetadata", Integer.TYPE).invoke(device, Integer.valueOf(6));
                // The metadata bytes are read as text, and only a value that parses as "true" in
                // any letter case skips the event.
                if(metadata != null && Boolean.parseBoolean(new String(((byte[])metadata)))) {
                    return;
                }
            }
            catch(ClassCastException | NoSuchMethodException | NullPointerException | IllegalAccessException | InvocationTargetException ignored) {
            }

            // If the reflective lookup fails or returns something other than a byte array, the
            // failure is swallowed above and the event falls through to this check. A device the
            // proxy does not list as connected is dropped without anything being stored.
            if(proxy.getConnectedDevices().contains(this.device)) {
                BluetoothBatteryHistoryLoggerJobService service = this.service;
                BluetoothDevice connectedDevice = this.device;
                Bundle extras = this.extras;
                BluetoothBatteryEvent event = BatteryEventFactory.newBatteryEvent(connectedDevice.getAddress(), extras.getInt("android.bluetooth.device.extra.BATTERY_LEVEL"), extras.getLong("EXTRA_TIMESTAMP"), service.getVolumePercent());
                BluetoothDatabase db = BluetoothDatabase.getInstance(service);
                if(db.insertEvent(event)) {
                    TurboLogger logger = new TurboLogger(service);
                    MessageBuilder builder = (MessageBuilder) event.dynamicMethod(5);
                    builder.mergeFrom(event);
                    String deviceId = db.getDeviceIdentifier(event.address);
                    if(builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }

                    BluetoothBatteryEvent message = (BluetoothBatteryEvent) builder.message;
                    deviceId.getClass();
                    message.bitField |= 32;
                    message.address = deviceId;
                    logger.logUsage(((BluetoothBatteryEvent)builder.build()));
                    int level = event.batteryLevel;
                    StringBuilder logLine = new StringBuilder(36);
                    logLine.append("logBluetoothBatteryEvent ");
                    logLine.append(level);
                    logLine.toString();
                    // Only readings from this connected-device path are passed to
                    // logTimeToDischarge.
                    service.logTimeToDischarge(event);
                }
            }
        }
        finally {
            // Runs on every path, including the early returns, so the proxy opened for this one
            // reading is always released.
            this.adapter.closeProfileProxy(profileId, proxy);
        }
    }

    @Override
    public final void onServiceDisconnected(int profileId) {
    }
}
