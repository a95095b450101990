package unnamed;

import android.net.Uri;

/**
 * The base content provider URI that the other contracts append their paths to.
 */
public final class BaseContract {
    /**
     * Changing this authority changes every contract URI derived from it.
     */
    public static final Uri BASE_URI =
            Uri.parse("content://com.google.android.apps.turbo.estimated_time_remaining");
}
