/*
 * Reads the last strong usage duration saved in the historical log preferences, giving 0 when
 * nothing has been stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppStandbyUtils {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/appstandby/AppStandbyUtils");

    /**
     * Pairs with LastStrongUsageWriter, which writes the same key to the same preferences.
     */
    public static long getLastStrongUsageDuration(Context context) {
        SharedPreferences prefs = ConfigResolver.getHistoricalLogPrefs(context);
        return prefs.getLong("last_strong_usage_duration", 0L);
    }
}
