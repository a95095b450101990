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

    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences("maintenance_window_historical_logs", Context.MODE_PRIVATE);
    }

    /** The stored list; an empty or unreadable value gives the empty list. */
    public static EventList parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return EventList.DEFAULT_INSTANCE;
        }
        try {
            return GeneratedMessageLite.parseFrom(EventList.DEFAULT_INSTANCE, Base64.decode(encoded, Base64.DEFAULT));
        } catch (Exception e) {
            logger.atWarning().withCause(e).log("cannot parse maintenance window logs");
            return EventList.DEFAULT_INSTANCE;
        }
    }
}
