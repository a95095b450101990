// Stand-in for the usage-reporting client of Google Play services (a GoogleApi): it would ask Play
// services for the user's usage-and-diagnostics choice. No Play services hold that choice here: the
// options it answers are opted in when the device's setting says so (see UsageReportingClient;
// not opted in by default).
package unnamed;

import android.content.Context;

public class SettingsStore {
    public final Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }

    public PendingTask<OptInState> getOptInOptions() {
        TaskImpl<OptInState> task = new TaskImpl<>();
        task.setResult(new OptInState(UsageReportingClient.isOptedIn(context)));
        return task;
    }
}
