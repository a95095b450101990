package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences of the adaptive-thermal notifications: the COUNT_ and LAST_TIMESTAMP_ entries of
 * each rate-limit key (ActionRunner, ActionHandler.getCount) and whether the pre-emergency
 * notification is showing (NOTIFICATION_ENABLED, ActionHandler.setNotificationEnabled).
 */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("adaptive_thermal_notification_preference", 0);
    }

    public static boolean isActive(Context context) {
        return getPreferences(context).getBoolean("NOTIFICATION_ENABLED", false);
    }
}
