/*
 * Converts epoch milliseconds to local date-times in the device's default time zone, and checks
 * whether a local time falls inside an hour window on the same calendar day, including windows
 * that wrap past midnight.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

public final class AdaptiveChargingAbsoluteAlarm {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/AdaptiveChargingAbsoluteAlarm");
    public final Context context;

    public AdaptiveChargingAbsoluteAlarm(Context context) {
        this.context = context;
    }

    public final LocalDateTime toLocalDateTime2(long epochMilli) {
        ZoneId systemDefault = ZoneId.systemDefault();
        return Instant.ofEpochMilli(epochMilli).atZone(systemDefault).toLocalDateTime();
    }

    public static boolean isWithinWindow(LocalDateTime dateTime, long startHour, long endHour) {
        LocalDateTime withSecond = dateTime.withHour((int) startHour).withMinute(0).withSecond(0).withNano(0);
        LocalDateTime endTime = withSecond.withHour((int) endHour);
        if (endHour > startHour) {
            return dateTime.compareTo(withSecond) >= 0 && dateTime.compareTo(endTime) <= 0;
        } else if (dateTime.compareTo(withSecond) >= 0) {
            return true;
        } else {
            return dateTime.compareTo(endTime) <= 0;
        }
    }
}
