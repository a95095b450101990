/*
 * Loads stored battery events for one device address and battery id into a rate-limited history,
 * which also serves as its own model. Each update reads the battery_event rows in the span
 * (lastUpdate, endTime], joins each row to its device_address row for the address and tether flag,
 * keeps only the rows for this key, and adds them to the history in timestamp order. initialize
 * sets the first update start to the current time minus the configured archive length.
 */
package unnamed;

import android.database.Cursor;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

final class BatteryHistoryModel extends RateLimitedHistory implements ModelSource {
    /**
     * Twelve and two hours, used as the history's step time limits in historyBuilder.
     */
    private static final Duration historyWindow = Duration.ofHours(12);
    private static final Duration shortWindow = Duration.ofHours(2);
    /**
     * Per-millisecond rates set in the static block and passed as the discharge rate and the
     * charge rate.
     */
    private static final double lowRate;
    private static final double highRate;
    /**
     * Supplies the context used to open the database, the address to match and the battery id to
     * keep.
     */
    private ModelKey config;

    /**
     * A null or unknown zone id falls back to the system default zone instead of throwing.
     */
    private static final ZoneId zoneOf(String id) {
        try {
            return ZoneId.of(id);
        } catch (NullPointerException | DateTimeException ex) {
            return ZoneId.systemDefault();
        }
    }

    /**
     * Runs before the instance exists, because the constructor passes the builder to the
     * superclass; the short step limit gets twelve hours and the long one gets two.
     */
    private static HistoryBuilder historyBuilder() {
        HistoryBuilder builder = RateLimitedHistory.builder();
        builder.shortStepTimeLimit = historyWindow.toMillis();
        builder.longStepTimeLimit = shortWindow.toMillis();
        builder.setDischargeRate(lowRate);
        builder.setChargeRate(highRate);
        builder.useUnitSteps();
        return builder;
    }

    @Override
    public final Instant initialize() {
        Instant archiveStart = TimeUtil.now().minusMillis(NudgesBluetoothBatteryEstimatesFlagsProvider.batteryEventArchiveLengthMillis());
        return archiveStart;
    }

    @Override
    public final void update(Instant lastUpdate, Instant endTime) {
        // The query excludes the lower bound and includes the upper one, so a row lying exactly on
        // the boundary shared by consecutive spans is read only once.
        Interval interval = Interval.of(lastUpdate.toEpochMilli(), endTime.toEpochMilli());
        ModelKey key = config;
        String intervalText = String.valueOf(interval);
        new StringBuilder(String.valueOf(intervalText).length() + 10).append("getEvents ").append(intervalText);
        BluetoothDatabase database = BluetoothDatabase.getInstance(key.context);
        String[] selectionArgs = {String.valueOf(interval.start), String.valueOf(interval.end)};
        // Ascending timestamp order matters because events are later added to the history in this
        // same order.
        Cursor cursor = database.getReadableDatabase().query("battery_event", null, "timestamp_millis > ? AND timestamp_millis <= ?", selectionArgs, null, null, "timestamp_millis ASC");
        List events;
        // A null cursor counts as no events.
        if (cursor == null) {
            events = ImmutableList.of();
        } else {
            try {
                ImmutableListBuilder eventsBuilder = new ImmutableListBuilder();
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        MessageBuilder eventBuilder = BluetoothBatteryEvent.defaultInstance.createBuilder();
                        // Column positions follow the battery_event declaration: 0 timestamp, 1
                        // device_idx, 2 battery_id, 3 battery_level, 4 time_zone.
                        int level = cursor.getInt(3);
                        // If the builder has already built a message, copyOnWrite is called and
                        // the flag is cleared before any field is written, and this repeats before
                        // each field.
                        if (eventBuilder.isBuilt) {
                            eventBuilder.copyOnWrite();
                            eventBuilder.isBuilt = false;
                        }
                        BluetoothBatteryEvent levelEvent = (BluetoothBatteryEvent) eventBuilder.instance;
                        // Each field also sets its presence bit: 1 level, 2 timestamp, 8 battery
                        // id and 0x10 zone, and later 0x20 address and 4 tether flag.
                        levelEvent.bitField |= 1;
                        levelEvent.batteryLevel = level;
                        long timestamp = cursor.getLong(0);
                        if (eventBuilder.isBuilt) {
                            eventBuilder.copyOnWrite();
                            eventBuilder.isBuilt = false;
                        }
                        BluetoothBatteryEvent timestampEvent = (BluetoothBatteryEvent) eventBuilder.instance;
                        timestampEvent.bitField |= 2;
                        timestampEvent.timestampMillis = timestamp;
                        int batteryId = BatteryIdType.toTypeCode(cursor.getInt(2));
                        if (eventBuilder.isBuilt) {
                            eventBuilder.copyOnWrite();
                            eventBuilder.isBuilt = false;
                        }
                        BluetoothBatteryEvent idEvent = (BluetoothBatteryEvent) eventBuilder.instance;
                        // A stored battery_id whose type code is 0 ends the whole update with a
                        // NullPointerException; the finally block still closes the event cursor.
                        if (batteryId == 0) {
                            throw new NullPointerException();
                        }
                        idEvent.batteryIdType = batteryId - 1;
                        idEvent.bitField |= 8;
                        String timeZone = cursor.getString(4);
                        if (eventBuilder.isBuilt) {
                            eventBuilder.copyOnWrite();
                            eventBuilder.isBuilt = false;
                        }
                        BluetoothBatteryEvent zoneEvent = (BluetoothBatteryEvent) eventBuilder.instance;
                        // A null time_zone throws here.
                        Objects.requireNonNull(timeZone);
                        zoneEvent.bitField |= 0x10;
                        zoneEvent.timeZone = timeZone;
                        BluetoothBatteryEvent event = (BluetoothBatteryEvent) eventBuilder.build();
                        // Fill in the device address and type from the device table
                        String[] deviceArgs = {String.valueOf(cursor.getInt(1))};
                        // One lookup runs per event row; when no device row matches, the event is
                        // kept without an address being set.
                        Cursor deviceCursor = database.getReadableDatabase().query("device_address", null, "device_idx = ?", deviceArgs, null, null, null);
                        try {
                            if (deviceCursor.getCount() > 0 && deviceCursor.moveToFirst()) {
                                // Starts a new builder merged from the built event, so the address
                                // and tether flag are added on top of the fields read from the
                                // row.
                                MessageBuilder deviceBuilder = (MessageBuilder) event.dynamicMethod(5);
                                deviceBuilder.mergeFrom(event);
                                String address = deviceCursor.getString(1);
                                if (deviceBuilder.isBuilt) {
                                    deviceBuilder.copyOnWrite();
                                    deviceBuilder.isBuilt = false;
                                }
                                BluetoothBatteryEvent addressEvent = (BluetoothBatteryEvent) deviceBuilder.instance;
                                Objects.requireNonNull(address);
                                addressEvent.bitField |= 0x20;
                                addressEvent.address = address;
                                // untethered_device is read as an integer, and any value above 0
                                // means true.
                                boolean untethered = deviceCursor.getInt(2) > 0;
                                if (deviceBuilder.isBuilt) {
                                    deviceBuilder.copyOnWrite();
                                    deviceBuilder.isBuilt = false;
                                }
                                BluetoothBatteryEvent deviceEvent = (BluetoothBatteryEvent) deviceBuilder.instance;
                                deviceEvent.bitField = 4 | deviceEvent.bitField;
                                deviceEvent.untetheredDevice = untethered;
                                event = (BluetoothBatteryEvent) deviceBuilder.build();
                            }
                        } catch (Throwable error) {
                            if (deviceCursor != null) {
                                try {
                                    deviceCursor.close();
                                } catch (Throwable closeError) {
                                    error.addSuppressed(closeError);
                                }
                            }
                            throw error;
                        }
                        if (deviceCursor != null) {
                            deviceCursor.close();
                        }
                        eventsBuilder.add(event);
                        cursor.moveToNext();
                    }
                }
                events = eventsBuilder.build();
            } finally {
                // Runs on success and on failure, so the event cursor is closed either way.
                cursor.close();
            }
        }
        // Keep the events of this device; level events only for this battery
        ImmutableListBuilder matching = new ImmutableListBuilder();
        int size = events.size();
        for (int index = 0; index < size; index++) {
            BluetoothBatteryEvent batteryEvent = (BluetoothBatteryEvent) events.get(index);
            // Events from other addresses are dropped. Rows with level -1 pass for any battery id;
            // other rows pass only when their type code, with 0 read as 1, equals modelId.
            if (batteryEvent.address.equals(key.address)) {
                if (batteryEvent.batteryLevel != -1) {
                    int batteryId = BatteryIdType.toTypeCode(batteryEvent.batteryIdType);
                    if (batteryId == 0) {
                        batteryId = 1;
                    }
                    if (batteryId != key.modelId) {
                        continue;
                    }
                }
                matching.add(batteryEvent);
            }
        }
        Iterator it = matching.build().iterator();
        while (it.hasNext()) {
            BluetoothBatteryEvent e = (BluetoothBatteryEvent) it.next();
            int level = e.batteryLevel;
            // A -1 level becomes a timestamp-only event; any other level carries the level and its
            // zone.
            if (level == -1) {
                addEvent(BatteryEvents.ofTimestamp(e.timestampMillis));
            } else {
                addEvent(BatteryEvents.create(e.timestampMillis, level, false, zoneOf(e.timeZone)));
            }
        }
    }

    @Override
    public final Object getModel() {
        // The history itself is the model, and BatteryDischargeModel reads it through its source
        // cache.
        return this;
    }

    static {
        double millis = Duration.ofMinutes(1).toMillis();
        Double.isNaN(millis);
        // 2 per minute over 60,000 ms is about 3.33e-5 per ms; 4 per minute gives about 6.67e-5.
        lowRate = 2.0d / millis;
        double millis2 = Duration.ofMinutes(1).toMillis();
        Double.isNaN(millis2);
        highRate = 4.0d / millis2;
    }

    public BatteryHistoryModel(ModelKey config) {
        super(historyBuilder());
        this.config = config;
    }
}
