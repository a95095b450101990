package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Whether the app may bind to SystemUI's battery event service, kept per build (key Build.ID): a
 * failed binding turns it off until the next system update.
 */
public final class BatteryEventPrefs {
    private BatteryEventPrefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("battery_event_prefs", Context.MODE_PRIVATE);
    }

    public static void setEnabled(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean(Build.ID, enabled).apply();
    }
}
