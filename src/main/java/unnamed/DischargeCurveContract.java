/*
 * Lists the timestamp_millis and battery_level columns of the discharge_curve path; the static
 * block pairs them with the type codes 2 and 0.
 */
package unnamed;

import android.net.Uri;

public final class DischargeCurveContract {
    public static final String[] PROJECTION;

    static {
        Uri.withAppendedPath(BaseContract.BASE_URI, "discharge_curve");
        PROJECTION = new String[]{"timestamp_millis", "battery_level"};
        ImmutableMapBuilder columnTypes = new ImmutableMapBuilder();
        columnTypes.put("timestamp_millis", 2);
        columnTypes.put("battery_level", 0);
        columnTypes.build();
    }

}
