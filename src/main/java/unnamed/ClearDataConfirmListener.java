/*
 * Handles the dialog's OK button by asking the activity manager to wipe this app's user data, then
 * closes the activity.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.DialogInterface;
import android.util.Log;

import com.google.android.apps.turbo.cleardata.ClearDataActivity;

final class ClearDataConfirmListener implements DialogInterface.OnClickListener {
    private final ClearDataActivity activity;

    public ClearDataConfirmListener(ClearDataActivity clearDataActivity) {
        activity = clearDataActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // A false return means the request was refused. It is only logged, and the activity
        // finishes either way.
        if (!activity.getSystemService(ActivityManager.class).clearApplicationUserData()) {
            Log.e("Turbo-ClearDataActivity", "Failed to clear app data");
        }
        activity.finish();
    }
}
