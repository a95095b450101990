/*
 * Dialog click handler that asks the platform to wipe the app's user data, logs whether the
 * request was accepted, then closes the activity. The button index is ignored, so any button
 * routed to this listener triggers the wipe.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.DialogInterface;

import com.google.android.apps.turbo.cleardata.ClearDataActivity;

public final class ClearAppDataListener implements DialogInterface.OnClickListener {
    public final ClearDataActivity activity;

    public ClearAppDataListener(ClearDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ClearDataActivity activity = this.activity;
        ActivityManager activityManager = activity.getSystemService(ActivityManager.class);
        if (activityManager.clearApplicationUserData()) {
            ClearDataActivity.logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/cleardata/ClearDataActivity", "onCreate", 83, "ClearDataActivity.java").log("Cleared all app data");
        } else {
            ClearDataActivity.logger.atSevere().withInjectedLogSite("com/google/android/apps/turbo/cleardata/ClearDataActivity", "onCreate", 85, "ClearDataActivity.java").log("Failed to clear app data");
        }
        // Finish runs on both outcomes, so the activity closes whether or not the wipe was
        // accepted.
        activity.finish();
    }
}
