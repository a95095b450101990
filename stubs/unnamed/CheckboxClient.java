// Stand-in for the usage-reporting ("checkbox") client of Google Play services. No Play services
// hold the user's usage-and-diagnostics choice here, so the opt-in state it answers is "not opted
// in".
package unnamed;

import android.content.Context;

public final class CheckboxClient {
    final Context context;

    CheckboxClient(Context context) {
        this.context = context;
    }

    public PendingTask<OptInState> getOptInState() {
        TaskImpl<OptInState> task = new TaskImpl<>();
        task.setResult(new OptInState(false));
        return task;
    }
}
