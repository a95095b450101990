package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class DataSaverPreferences {
  static {
    // Reading this field makes DataSaverController run its static initialization first.
    int loaded = DataSaverController.LOADED;
  }

  /**
   * Returns initialized SharedPreferences
   *
   * @param context Android Context
   * @return SharedPreferences instance for Powerbrain
   */
  public static SharedPreferences getPreferences(Context context) {
    // Uses the application context and a private file named data_saver_historical_logs, which
    // clearAllSharedPreferences also clears.
    return context
        .getApplicationContext()
        .getSharedPreferences("data_saver" + "_" + "historical_logs", Context.MODE_PRIVATE);
  }
}
