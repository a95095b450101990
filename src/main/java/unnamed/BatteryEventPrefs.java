package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * The battery event client's preferences: whether the app may bind to SystemUI's battery event
 * service, kept per build (key Build.ID; a failed binding turns it off until the next system
 * update), and the last state recorded for each watched mode.
 */
public final class BatteryEventPrefs {
    /** Recorded events are kept 30 days, as the app's other battery event history is by default. */
    private static final long RETENTION_MILLIS = 30L * 24 * 60 * 60 * 1000;

    private BatteryEventPrefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("battery_event_prefs", Context.MODE_PRIVATE);
    }

    public static void setEnabled(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean(Build.ID, enabled).apply();
    }

    /** The state last recorded under key, or null when none was recorded yet. */
    public static Boolean getFlag(Context context, String key) {
        SharedPreferences prefs = getPreferences(context);
        return prefs.contains(key) ? Boolean.valueOf(prefs.getBoolean(key, false)) : null;
    }

    public static void putFlag(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /** Events older than this time (epoch ms) are deleted. */
    public static long retentionCutoff() {
        return System.currentTimeMillis() - RETENTION_MILLIS;
    }
}
