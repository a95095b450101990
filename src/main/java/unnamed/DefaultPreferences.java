package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's default shared preferences, where the battery saver policy overrides are kept. */
final class DefaultPreferences {
    private DefaultPreferences() {
    }

    static SharedPreferences of(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
