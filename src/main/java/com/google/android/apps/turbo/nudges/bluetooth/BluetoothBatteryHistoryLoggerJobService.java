/*
 * Turns battery-change intents, whose actions the level-changed receiver renames, into stored
 * battery events. For the plain Bluetooth action, it validates the device and level extras and
 * passes the rest of the work to a BluetoothLogListener through a HEADSET profile proxy. For the
 * Fast Pair action, it builds events for the left bud, right bud and case (codes 2, 3 and 4) at a
 * shared instant and music-volume percentage. Each untethered event is checked against the newest
 * stored level and skipped if it matches. Otherwise it is inserted and logged under the device
 * identifier instead of the raw address. Bud events (codes 2 and 3) then also query the estimator
 * provider for time to discharge.
 */
package com.google.android.apps.turbo.nudges.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.libraries.bluetooth.fastpair.TrueWirelessHeadset;

import java.time.Instant;
import java.util.List;

import unnamed.ImmutableList;
import unnamed.BluetoothBatteryEvent;
import unnamed.BatteryEventFactory;
import unnamed.BatteryEvents;
import unnamed.BatteryIdType;
import unnamed.BluetoothDatabase;
import unnamed.BluetoothLogListener;
import unnamed.ImmutableListBuilder;
import unnamed.JobWorkerService;
import unnamed.MessageBuilder;
import unnamed.TimeRemainingUris;
import unnamed.TurboLogger;

public class BluetoothBatteryHistoryLoggerJobService extends JobWorkerService {
    /**
     * The receiver passes this id to enqueueWork, so every level-change intent is queued under the
     * same job.
     */
    public static final int jobId = 0;

    @Override
    protected void onHandleWork(Intent intent) {
        String action = intent.getAction();
        new StringBuilder("onHandleWork ".length() + String.valueOf(action).length()).append(
                "onHandleWork ").append(action);
        if ("ACTION_BATTERY_LEVEL_CHANGED".equals(action)) {
            // The extras bundle is passed to the listener as a whole, so the level is read there
            // and not in this method.
            BluetoothDevice device = intent.getParcelableExtra(
                    BluetoothDevice.EXTRA_DEVICE);
            Bundle extras = intent.getExtras();
            if (device == null) {
                Log.e("turbo_BTLoggerService",
                        "Invalid ACTION_BATTERY_LEVEL_CHANGED intent without EXTRA_DEVICE");
                return;
            }
            if (TextUtils.isEmpty(device.getAddress())) {
                Log.e("turbo_BTLoggerService",
                        "Bluetooth address not available for battery change intent.");
                return;
            }
            if (!intent.hasExtra("android.bluetooth.device.extra.BATTERY_LEVEL")) {
                Log.e("turbo_BTLoggerService",
                        "Invalid ACTION_BATTERY_LEVEL_CHANGED intent without extra data");
                return;
            }
            Context context = getApplicationContext();
            BluetoothManager bluetoothManager = context.getSystemService(BluetoothManager.class);
            if (bluetoothManager == null) {
                Log.w("turbo_BTLoggerService",
                        "Failed to get bluetooth manager.");
                return;
            }
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            // This method returns as soon as the request is made. The listener does the logging
            // when the proxy connects. A false return only logs a warning.
            if (!bluetoothAdapter.getProfileProxy(
                    context, new BluetoothLogListener(this, extras, device, bluetoothAdapter),
                    BluetoothProfile.HEADSET)) {
                Log.w("turbo_BTLoggerService",
                        "Fail to get bluetooth HEADSET profile.");
            }
        } else if ("ACTION_FASTPAIR_BATTERY_CHANGED".equals(action)) {
            TrueWirelessHeadset headset = intent.getParcelableExtra(
                    "com.google.android.gms.nearby.discovery.EXTRA_BATTERY_DETAIL");
            String bluetoothAddress = intent.getStringExtra(
                    "com.google.android.gms.nearby.discovery.EXTRA_DEVICE_ADDRESS");
            // getLong gives 0 when the key is missing, and 0 is treated as "now". The receiver
            // always sets this extra to the time it received the broadcast.
            long timestamp = intent.getExtras().getLong("EXTRA_TIMESTAMP");
            Instant instant = timestamp == 0 ? Instant.now() : Instant.ofEpochMilli(timestamp);
            // Sampled once here and stamped on all three events.
            int volumePercent = getVolumePercent();
            List batteryEvents;
            if (TextUtils.isEmpty(bluetoothAddress)) {
                Log.e("turbo_BatteryEventFactory",
                        "createFastPairBatteryEvents failed due to lack of bluetooth address.");
                batteryEvents = ImmutableList.of();
            } else if (headset == null) {
                Log.e("turbo_BatteryEventFactory",
                        "createFastPairBatteryEvents failed due to lack of TrueWirelessHeadset info.");
                batteryEvents = ImmutableList.of();
            } else {
                // Each create call yields an Optional, so a bud or case that produces no event is
                // left out, and the list can hold zero to three events.
                ImmutableListBuilder<BluetoothBatteryEvent> batteryEventListBuilder =
                        new ImmutableListBuilder<>();
                BatteryEventFactory.create(
                        headset.getLeftBud(),
                        bluetoothAddress,
                        headset.getModelId(),
                        2,
                        instant,
                        volumePercent)
                        .ifPresent(batteryEventListBuilder::add);
                BatteryEventFactory.create(
                        headset.getRightBud(),
                        bluetoothAddress,
                        headset.getModelId(),
                        3,
                        instant,
                        volumePercent)
                        .ifPresent(batteryEventListBuilder::add);
                BatteryEventFactory.create(
                        headset.getHeadsetCase(),
                        bluetoothAddress,
                        headset.getModelId(),
                        4,
                        instant,
                        volumePercent)
                        .ifPresent(batteryEventListBuilder::add);
                batteryEvents = batteryEventListBuilder.build();
            }
            BluetoothDatabase db = BluetoothDatabase.getInstance(this);
            int size = batteryEvents.size();
            for (int i = 0; i < size; i++) {
                BluetoothBatteryEvent batteryEvent = (BluetoothBatteryEvent) batteryEvents.get(i);
                // Skip an untethered event whose level equals the latest stored level.
                boolean isDuplicate = false;
                if (!batteryEvent.untetheredDevice) {
                    Log.w("turbo_BTBatteryDBHelper",
                            "isDuplicateUntetheredEvent only works for untethered battery event.");
                } else {
                    // A result of -1 means the address has no stored device row, so the event
                    // cannot be a duplicate and is inserted.
                    int deviceIndex = db.getDeviceIndex(batteryEvent.address, true);
                    if (deviceIndex != -1) {
                        int otherDeviceIndex = db.getDeviceIndex(batteryEvent.address, false);
                        // An unknown type code of 0 is treated as 1, and the stored battery_id is
                        // compared as typeCode - 1. For example, code 2 is matched against
                        // battery_id "1".
                        int typeCode = BatteryIdType.toTypeCode(batteryEvent.batteryIdType);
                        if (typeCode == 0) {
                            typeCode = 1;
                        }
                        String[] selectionArgs = {
                                String.valueOf(deviceIndex),
                                String.valueOf(typeCode - 1),
                                String.valueOf(otherDeviceIndex),
                                "0",
                                "-1"
                        };
                        // Ordering by timestamp_millis DESC with a limit of "1" keeps only the
                        // newest row that matches either clause of the selection.
                        try (Cursor cursor = db.getReadableDatabase().query(
                                "battery_event",
                                new String[]{"battery_level"},
                                "(device_idx = ? AND battery_id = ? ) OR (device_idx = ? AND battery_id = ? AND battery_level = ?)",
                                selectionArgs, null, null, "timestamp_millis DESC", "1")) {
                            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                                // The event is a duplicate only when that newest stored level
                                // equals the new level. An empty result leaves isDuplicate false.
                                isDuplicate = cursor.getInt(0) == batteryEvent.batteryLevel;
                            }
                        }
                    }
                }
                if (isDuplicate) {
                    continue;
                }
                // Logging and estimation happen only when insertEvent reports success, so an event
                // that fails to insert is silently dropped.
                if (db.insertEvent(batteryEvent)) {
                    TurboLogger logger = new TurboLogger(this);
                    MessageBuilder builder =
                            (MessageBuilder) batteryEvent.newBuilder(5);
                    builder.mergeFrom(batteryEvent);
                    String deviceIdentifier =
                            db.getDeviceIdentifier(batteryEvent.address);
                    // Fields are written straight to builder.instance below, so a builder already
                    // marked built is first moved onto a fresh instance with copyOnWrite.
                    if (builder.isBuilt) {
                        builder.copyOnWrite();
                        builder.isBuilt = false;
                    }
                    BluetoothBatteryEvent asyncBatteryEvent = (BluetoothBatteryEvent)
                            builder.instance;
                    // Calling getClass on a null identifier throws NullPointerException here
                    // rather than putting null in the logged event.
                    deviceIdentifier.getClass();
                    asyncBatteryEvent.bitField |= 32;
                    asyncBatteryEvent.address = deviceIdentifier;
                    // The logged event carries the device identifier in the address field,
                    // together with the matching bitField bit.
                    logger.logUsage((BluetoothBatteryEvent) builder
                            .build());
                    int batteryIdTypeCode = BatteryIdType.toTypeCode(batteryEvent.batteryIdType);
                    // An unknown type code of 0 is mapped to 1 here, the same way as in the
                    // duplicate check.
                    int batteryIdTypeCode2 =
                            batteryIdTypeCode == 0
                                    ? 1
                                    : batteryIdTypeCode;
                    String typeName = BatteryIdType.toTypeName(batteryIdTypeCode2);
                    int batteryLevel = batteryEvent.batteryLevel;
                    new StringBuilder(typeName.length() + 37).append(
                            "logBluetoothBatteryEvent ").append(typeName)
                            .append(",").append(batteryLevel);
                    int batteryIdTypeCode3 = BatteryIdType.toTypeCode(batteryEvent.batteryIdType);
                    int batteryIdTypeCode4 =
                            batteryIdTypeCode3 == 0
                                    ? 1
                                    : batteryIdTypeCode3;
                    // Only the two bud codes get an estimate. The case (code 4) and any other code
                    // are stored and logged but never queried.
                    boolean shouldEstimate =
                            (batteryIdTypeCode4 == 2) || (batteryIdTypeCode4 == 3);
                    if (shouldEstimate) {
                        logTimeToDischarge(batteryEvent);
                    }
                }
            }
        }
    }

    /**
     * Builds ".../id/Bluetooth?address=...&battery_id=...&battery_level=...&timestamp=..." on
     * TIME_REMAINING_URI, so the provider's id route receives "Bluetooth" as the package name.
     * battery_id is sent as the type code minus one, with 0 first mapped to 1: a right-bud code of
     * 3 is sent as "2". The query blocks until the provider's EventLogTask completes.
     */
    public final void logTimeToDischarge(BluetoothBatteryEvent batteryEvent) {
        String uri = Uri.encode("Bluetooth");
        Uri uriWithCategory =
                Uri.withAppendedPath(
                        TimeRemainingUris.TIME_REMAINING_URI,
                        "id/" + uri)
                        .buildUpon()
                        .appendQueryParameter(
                                "address",
                                batteryEvent.address)
                        .appendQueryParameter(
                                "battery_id",
                                String.valueOf((BatteryIdType.toTypeCode(batteryEvent.batteryIdType) == 0 ? 1
                                        : BatteryIdType.toTypeCode(batteryEvent.batteryIdType)) - 1))
                        .appendQueryParameter(
                                "battery_level",
                                String.valueOf(batteryEvent.batteryLevel))
                        .appendQueryParameter(
                                "timestamp",
                                String.valueOf(batteryEvent.timestampMillis))
                        .build();
        try (Cursor cursor = getContentResolver().query(uriWithCategory,
                new String[]{"battery_estimate"}, null,
                null, null)) {
            // The provider returns null when the flag is off or a parameter is rejected, so a null
            // cursor is skipped.
            if (cursor != null && cursor.moveToFirst()) {
                long battery_estimate =
                        cursor.getLong(cursor.getColumnIndex("battery_estimate"));
                new StringBuilder(22 + 14).append(
                        "timeToDischarge ").append(
                        battery_estimate);
            }
        }
    }

    /**
     * Converts the music stream volume to a percentage of its maximum, truncating toward zero. For
     * example, with a maximum of 15 and a current volume of 7, 100/15*7 is about 46.67 and the
     * method returns 46.
     */
    public final int getVolumePercent() {
        AudioManager audioManager =
                (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A maximum of zero or less would make the division meaningless, so 0 is returned instead.
        if (maxVolume <= 0) {
            return 0;
        }
        return (int) (100.0d / ((double) maxVolume) *
                ((double) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)));
    }
}
