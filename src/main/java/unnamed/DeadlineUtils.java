package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * The adaptive-charging state kept between jobs in the DeadlineUserPrefs file, and the hour-window
 * test of the deadline rules.
 */
public final class DeadlineUtils {
    private DeadlineUtils() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("DeadlineUserPrefs", 0);
    }

    public static void setWasPlugged(Context context, boolean plugged) {
        getPrefs(context).edit().putBoolean("acd_was_plugged", plugged).apply();
    }

    public static void setLastUnplugTime(Context context, long timeMillis) {
        getPrefs(context).edit().putLong("acd_last_unplug_time", timeMillis).apply();
    }

    public static void setDisabledByFastPlug(Context context, boolean disabled) {
        getPrefs(context).edit().putBoolean("acd_was_disabled_by_fast_plug", disabled).apply();
    }

    /** Wall-clock millis in the device's time zone. */
    public static LocalDateTime toLocalDateTime(long timeMillis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(timeMillis), ZoneId.systemDefault());
    }

    /**
     * True when the time of day lies in [beginHour, endHour). A begin after the end spans midnight:
     * 21 to 4 holds 23:30 and 01:00 but not 12:00.
     */
    public static boolean isTimeBetween(LocalDateTime time, long beginHour, long endHour) {
        long minute = time.getHour() * 60L + time.getMinute();
        long begin = beginHour * 60;
        long end = endHour * 60;
        return begin <= end ? minute >= begin && minute < end : minute >= begin || minute < end;
    }
}
