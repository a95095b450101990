// Stand-in for GMS's usage-reporting client (a GoogleApi): its looper, options and API manager.
// No Play services run here: the user's usage-and-diagnostics choice is the device's global
// setting "usage_reporting_opted_in" (1 opted in; unset or 0 not opted in, the default), which
// the host can change (adb shell settings put global usage_reporting_opted_in 1).
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

public final class UsageReportingClient {
    public static final String OPTED_IN_SETTING = "usage_reporting_opted_in";
    public final Looper looper = Looper.getMainLooper();
    public final Object options;
    public final ApiManager apiManager = ApiManager.getInstance();
    private final Context context;

    UsageReportingClient(Context context, BatteryStatsOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Whether the user opted in to usage reporting on this device. */
    public static boolean isOptedIn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), OPTED_IN_SETTING, 0) == 1;
    }

    public PendingTask<OptInResponse> fetchOptInStatus() {
        TaskSource<OptInResponse> source = new TaskSource<>();
        source.setResult(new OptInStatusResult(isOptedIn(context)));
        return source.task;
    }
}
