/*
 * Holds the base content URI from which TimeRemainingUris derives its path.
 */
package unnamed;

import android.net.Uri;

public final class EstimatedTimeRemainingContract {
    public static final Uri BASE_URI;

    static {
        BASE_URI = Uri.parse("content://com.google.android.apps.turbo.bluetooth.estimated_time_remaining");
    }

}
