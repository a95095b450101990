package unnamed;

import android.net.Uri;

/**
 * The schema for the time remaining content provider.
 */
public final class TimeRemainingContract {
    public static final String[] PROJECTION;

    static {
        Uri.withAppendedPath(BaseContract.BASE_URI, "time_remaining");
        PROJECTION = new String[]{"battery_estimate", "is_based_on_usage", "average_battery_life"};
        chv columnTypes = new chv();
        // Named longType here. The same value 1 is used for time_remaining in
        // EarlyWarningContract.
        Integer longType = 1;
        columnTypes.c("battery_estimate", longType);
        columnTypes.c("is_based_on_usage", 0);
        columnTypes.c("average_battery_life", longType);
        columnTypes.b();
    }
}
