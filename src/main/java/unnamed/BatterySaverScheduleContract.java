/*
 * Declares the battery_saver_schedule content URI under the base URI and its two-column
 * projection. The static block maps both columns to the same type value, 0.
 */
package unnamed;

import android.net.Uri;

public final class BatterySaverScheduleContract {

    public static final Uri BATTERY_SAVER_SCHEDULE_URI = Uri.withAppendedPath(BaseContract.BASE_URI,
            "battery_saver_schedule");

    public static final String[] PROJECTION = {"should_enable", "auto_off_threshold"};

    static {
        ImmutableMapBuilder columnTypes = new ImmutableMapBuilder();
        Integer integerType = 0;
        columnTypes.put("should_enable", integerType);
        columnTypes.put("auto_off_threshold", integerType);
        columnTypes.build();
    }
}
