/*
 * Defines the time_remaining URI under the base URI and its three-column projection. It then maps
 * battery_estimate and average_battery_life to type code 1 and is_based_on_usage to code 0.
 */
package unnamed;

import android.net.Uri;

/**
 * The schema for the time remaining content provider.
 */
public final class TimeRemainingContract {
    public static final String[] PROJECTION;
    public static final Uri TIME_REMAINING_URI;

    static {
        TIME_REMAINING_URI = Uri.withAppendedPath(BaseContract.BASE_URI, "time_remaining");
        PROJECTION = new String[]{"battery_estimate", "is_based_on_usage", "average_battery_life"};
        ImmutableMapBuilder columnTypes = new ImmutableMapBuilder();
        Integer longType = 1;
        columnTypes.put("battery_estimate", longType);
        columnTypes.put("is_based_on_usage", 0);
        columnTypes.put("average_battery_life", longType);
        columnTypes.build();
    }
}
