/*
 * Rejects any listener id other than 3; for id 3 it casts the activity to TrampolineActivity and
 * sets its logger from the activity's component, at most once per activity.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.google.android.apps.turbo.adaptiveplatform.ui.TrampolineActivity;

/** Injects the adaptive-platform trampoline activity (id 3) once its context is available. */
final class ActivityCallback implements OnContextAvailableListener {
    private final ManagedComponentActivity activity;
    private final int id;

    ActivityCallback(ManagedComponentActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (id != 3) {
            throw new IllegalStateException("unknown activity listener " + id);
        }
        // The flag is set before the logger is read, so a second context callback leaves the
        // logger already set untouched.
        if (!activity.injected) {
            activity.injected = true;
            ((TrampolineActivity) activity).adaptivePlatformLogger =
                    ((ActivityBindings) activity.generatedComponent()).eventLogClient();
        }
    }
}
