/*
 * Hands the trampoline activity its event log client once the activity's context exists, taking
 * the client from the activity's generated component.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.google.android.apps.turbo.anomalydetection.notification.TrampolineActivity;

/** Injects the anomaly-notification trampoline activity (id 4) once its context is available. */
final class bn implements OnContextAvailableListener {
    private final InjectableActivity activity;
    private final int id;

    bn(InjectableActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Only id 4 is handled; any other id throws IllegalStateException on the first callback.
        if (id != 4) {
            throw new IllegalStateException("unknown activity listener " + id);
        }
        // The flag keeps injection to one run even if the callback fires again.
        if (!activity.injected) {
            activity.injected = true;
            ((TrampolineActivity) activity).anomalyDetectionLogger =
                    ((ActivityBindings) activity.generatedComponent()).eventLogClient();
        }
    }
}
