/*
 * Stateless static helper for activity PendingIntents; it cannot be instantiated.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class IntentUtils {
    private IntentUtils() {}

    /** An immutable PendingIntent that starts the given activity intent. */
    public static PendingIntent buildPendingIntent(Context context, int requestCode, Intent intent) {
        // FLAG_UPDATE_CURRENT lets a matching existing PendingIntent take this intent's extras;
        // FLAG_IMMUTABLE keeps senders from changing the intent.
        return PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
