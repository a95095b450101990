// Stand-in for GMS's usage-reporting client (a GoogleApi): its looper, options and API manager.
// No Play services run here and nobody has given consent on this device, so the opt-in status it
// answers is "not opted in".
package unnamed;

import android.os.Looper;

public final class UsageReportingClient {
    public final Looper looper = Looper.getMainLooper();
    public final Object options;
    public final ApiManager apiManager = ApiManager.getInstance();

    UsageReportingClient(BatteryStatsOptions options) {
        this.options = options;
    }

    public PendingTask<OptInResponse> fetchOptInStatus() {
        TaskSource<OptInResponse> source = new TaskSource<>();
        source.setResult(new OptInStatusResult(false));
        return source.task;
    }
}
