/*
 * Reads saved battery-saver states from the preferences returned by
 * CarAppSupport.saverStatesPrefs. Both flags default to false when their key is missing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class BatterySaverRepository {
    public final Context context;

    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/flipendo/repository/BatterySaverRepositoryImpl");

    public BatterySaverRepository(Context context) {
        this.context = context;
    }

    public boolean isPowerSaveEnabled() {
        return CarAppSupport.saverStatesPrefs(this.context).getBoolean("power_save_state", false);
    }

    public boolean isExtremeSaveEnabled() {
        return CarAppSupport.saverStatesPrefs(this.context).getBoolean("extreme_save_state", false);
    }

    /**
     * True only when both power_save_state and extreme_save_state are present, whatever their
     * values; if either key is missing the result is false.
     */
    public boolean hasSavedState() {
        SharedPreferences sharedPreferences = CarAppSupport.saverStatesPrefs(this.context);
        boolean b = sharedPreferences.contains("power_save_state");
        boolean b2 = false;
        if (b) {
            boolean b3 = sharedPreferences.contains("extreme_save_state");
            if (b3) {
                b2 = true;
            }
        }
        return b2;
    }

}
