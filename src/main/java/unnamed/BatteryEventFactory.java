package unnamed;

import com.google.android.libraries.bluetooth.fastpair.HeadsetPiece;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Optional;

/**
 * Makes the battery events of Bluetooth devices that BluetoothBatteryHistoryLoggerJobService
 * stores, in the current time zone. The start makes one instance and keeps none.
 */
public final class BatteryEventFactory {

    /**
     * The event of one piece of a true wireless headset that Fast Pair reports (batteryId is the
     * BatteryIdType code: 2 left bud, 3 right bud, 4 case), or empty when the piece is missing or
     * has no level from 0 to 100.
     */
    public static Optional<BluetoothBatteryEvent> create(HeadsetPiece piece, String address,
            String modelId, int batteryId, Instant time, int volumeLevel) {
        if (piece == null || piece.getBatteryLevel() < 0 || piece.getBatteryLevel() > 100) {
            return Optional.empty();
        }
        MessageBuilder builder = newEvent(
                address, piece.getBatteryLevel(), time.toEpochMilli(), batteryId, true, volumeLevel);
        if (modelId != null) {
            BluetoothBatteryEvent event = (BluetoothBatteryEvent) builder.instance;
            event.bitField |= 0x80;
            event.modelId = modelId;
        }
        return Optional.of((BluetoothBatteryEvent) builder.build());
    }

    /** The event of a device that reports one battery level (code 1); -1 is an unknown level. */
    public static BluetoothBatteryEvent newBatteryEvent(
            String address, int level, long timestampMillis, int volumeLevel) {
        return (BluetoothBatteryEvent)
                newEvent(address, level, timestampMillis, 1, false, volumeLevel).build();
    }

    private static MessageBuilder newEvent(String address, int level, long timestampMillis,
            int batteryId, boolean untethered, int volumeLevel) {
        MessageBuilder builder = BluetoothBatteryEvent.defaultInstance.createBuilder();
        BluetoothBatteryEvent event = (BluetoothBatteryEvent) builder.instance;
        event.address = address;
        event.batteryLevel = level;
        event.timestampMillis = timestampMillis;
        event.untetheredDevice = untethered;
        event.batteryIdType = batteryId - 1;
        event.timeZone = ZoneId.systemDefault().getId();
        event.volumeLevel = volumeLevel;
        event.bitField |= 0x7f;
        return builder;
    }
}
