/*
 * Records maintenance-window events in private shared preferences: logEvent builds a timestamped
 * ConfigRecord, reads and parses the stored EventList, appends the entry and writes the whole list
 * back base64-encoded, while parse turns a stored string back into a list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * The maintenance-window event log: an EventList of ConfigRecord entries kept base64-encoded under
 * "maintenance_window_logs_key".
 */
public final class MaintenanceWindowLogs {
    private static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/maintenancewindow/MaintenanceWindowLogs");

    private MaintenanceWindowLogs() {
    }

    /**
     * Uses the application context, so every caller gets the same preferences file.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences("maintenance_window_historical_logs", Context.MODE_PRIVATE);
    }

    /** Appends an entry stamped now; type is the event type's proto number plus one. */
    public static void logEvent(Context context, int type, String label) {
        MessageBuilder entry = ConfigRecord.DEFAULT_INSTANCE.createBuilder();
        entry.copyOnWrite();
        ConfigRecord record = (ConfigRecord) entry.instance;
        record.timestampMs = System.currentTimeMillis();
        // Undoes the plus-one encoding, e.g. type 4 is stored as 3, which the printer shows as
        // END.
        record.eventType = type - 1;
        record.label = label;
        record.flags |= 7;
        SharedPreferences prefs = getPreferences(context);
        MessageBuilder logs = parse(prefs.getString("maintenance_window_logs_key", "")).toBuilder();
        logs.copyOnWrite();
        EventList list = (EventList) logs.instance;
        // Appends to a mutable copy, which then replaces the list's items.
        ProtoList items = GeneratedMessageLite.mutableCopy(list.items);
        items.add(entry.build());
        list.items = items;
        // apply() writes to disk in the background.
        prefs.edit().putString("maintenance_window_logs_key",
                Base64.encodeToString(logs.build().toByteArray(), Base64.DEFAULT)).apply();
    }

    /** The stored list; an empty or unreadable value gives the empty list. */
    public static EventList parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return EventList.DEFAULT_INSTANCE;
        }
        try {
            return GeneratedMessageLite.parseFrom(EventList.DEFAULT_INSTANCE, Base64.decode(encoded, Base64.DEFAULT));
        } catch (Exception e) {
            // After a failed parse, the next logEvent starts from the empty list, so its write
            // replaces the unreadable value.
            logger.atWarning().withCause(e).log("cannot parse maintenance window logs");
            return EventList.DEFAULT_INSTANCE;
        }
    }
}
