/*
 * Handles a dialog button click by asking the system ActivityManager to clear this app's user
 * data, logs whether that request returned true or false, and then finishes the held activity.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.DialogInterface;

import com.google.android.apps.turbo.cleardata.ClearDataActivity;

public final class ClearDataDialogListener implements DialogInterface.OnClickListener {
    public final ClearDataActivity activity;

    public ClearDataDialogListener(ClearDataActivity activity) {
        this.activity = activity;
    }

    /**
     * The which argument is never read, so every button that has this listener attached takes the
     * same clear-and-finish path.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.activity.getSystemService(ActivityManager.class).clearApplicationUserData()) {
            GoogleLogger logger = ClearDataActivity.logger;
            ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/cleardata/ClearDataActivity", "onCreate", 83, "ClearDataActivity.java")).log("Cleared all app data");
        } else {
            GoogleLogger logger2 = ClearDataActivity.logger;
            ((LoggingApi) ((LoggingApi) logger2.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/cleardata/ClearDataActivity", "onCreate", 85, "ClearDataActivity.java")).log("Failed to clear app data");
        }
        // The activity is finished on both the success and the failure branch.
        this.activity.finish();
    }
}
