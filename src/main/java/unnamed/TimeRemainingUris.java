/*
 * Derives the time_remaining content URI by appending that segment to
 * EstimatedTimeRemainingContract.BASE_URI.
 */
package unnamed;

import android.net.Uri;

public final class TimeRemainingUris {
    public static final Uri TIME_REMAINING_URI;

    static {
        TIME_REMAINING_URI = Uri.withAppendedPath(EstimatedTimeRemainingContract.BASE_URI, "time_remaining");
    }
}
