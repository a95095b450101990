package unnamed;

import android.content.Context;

/** MaintenanceWindow's entries in the maintenance-window event log (MaintenanceWindowLogs). */
final class PowerBrainMetrics {
    private PowerBrainMetrics() {
    }

    static void logEvent(Context context, int type, String details) {
        MaintenanceWindowLogs.logEvent(context, type, details);
    }
}
