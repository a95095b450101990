// Stand-in for the usage-reporting client of Google Play services (a GoogleApi): it would ask Play
// services for the user's usage-and-diagnostics choice. No Play services hold that choice here, so
// the options it answers say "not opted in".
package unnamed;

import android.content.Context;

public class SettingsStore {
    public final Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }

    public PendingTask<OptInState> getOptInOptions() {
        TaskImpl<OptInState> task = new TaskImpl<>();
        task.setResult(new OptInState(false));
        return task;
    }
}
