/*
 * Forwards each event type to MaintenanceWindowLogs.logEvent: logEvent passes empty details, and
 * logEventWithDetails passes the caller's string.
 */
package unnamed;

import android.content.Context;

/** PowerBrainMaintenanceWindow's entries in the maintenance-window event log (MaintenanceWindowLogs). */
final class EventRecorder {
    /**
     * Private; only the static methods are used.
     */
    private EventRecorder() {
    }

    static void logEvent(Context context, int type) {
        MaintenanceWindowLogs.logEvent(context, type, "");
    }

    static void logEventWithDetails(Context context, int type, String details) {
        MaintenanceWindowLogs.logEvent(context, type, details);
    }
}
