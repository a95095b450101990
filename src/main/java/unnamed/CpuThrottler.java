/*
 * Holds the context and PowerHalClient for CPU throttling and owns the logger that CpuHintSetter
 * also uses. Its static helper opens the preferences file where the hint timestamps are kept.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class CpuThrottler {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/cputhrottling/PowerBrainCpuThrottlingImpl");
    public final Context context;
    public final PowerHalClient store;

    public CpuThrottler(Context context, PowerHalClient store) {
        this.context = context;
        this.store = store;
    }

    public static SharedPreferences getPreferences(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE. Using the application context means every caller gets
        // the same preferences file, whichever context it passes in.
        return applicationContext.getSharedPreferences("cpu_throttling_historical_logs", 0);
    }
}
