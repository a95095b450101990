/*
 * A Runnable that saves a duration under last_strong_usage_duration in the historical log
 * preferences, which AppStandbyUtils reads back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class LastStrongUsageWriter implements Runnable {
    public final Context context;
    public final long duration;

    public LastStrongUsageWriter(Context context, long duration) {
        this.context = context;
        this.duration = duration;
    }

    @Override
    public final void run() {
        SharedPreferences prefs = ConfigResolver.getHistoricalLogPrefs(context);
        long value = duration;
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // run returns without waiting for the write.
        prefs.edit().putLong("last_strong_usage_duration", value).apply();
    }
}
