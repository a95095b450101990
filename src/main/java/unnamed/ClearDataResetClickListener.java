/*
 * Handles the reset button of the clear-data screen. It stores the database's current maximum row
 * id as the reset point, clears the brightness configuration and closes the screen. It then logs a
 * manual-reset counter on a background thread. All the helpers are built from the application
 * context for this single click.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.google.android.libraries.smartbattery.brightness.cleardata.SSBClearDataActivity;

public final class ClearDataResetClickListener implements View.OnClickListener {
    private final SSBClearDataActivity activity;

    public ClearDataResetClickListener(SSBClearDataActivity sSBClearDataActivity) {
        this.activity = sSBClearDataActivity;
    }

    @Override
    public final void onClick(View view) {
        SSBClearDataActivity sSBClearDataActivity = this.activity;
        Context applicationContext = sSBClearDataActivity.getApplicationContext();
        PackageUtil packageUtil = new PackageUtil(applicationContext);
        BrightnessConfigHelper brightnessConfigHelper = new BrightnessConfigHelper(applicationContext, packageUtil);
        PrefsStore prefsStore = PrefsStore.getInstance(applicationContext);
        // Rows up to this id are presumably treated as before the reset once it is stored; it is
        // read before anything is cleared.
        long lastRowId = AppContext.getMaxId(BrightnessDatabaseManager.getInstance(applicationContext, prefsStore));
        prefsStore.setResetPointId(lastRowId);
        // Clearing the configuration makes the display drop the configuration that was set and go
        // back to its default.
        brightnessConfigHelper.resetBrightnessConfiguration();
        StringBuilder sb = new StringBuilder(51);
        sb.append("Reset smart brightness, max id ");
        sb.append(lastRowId);
        sb.toString();
        // The activity finishes before the log flush starts, so closing the screen does not wait
        // on network or disk work.
        sSBClearDataActivity.finish();
        // Runs on AsyncTask's shared executor with only the application context, so it does not
        // hold on to the finished activity.
        AsyncTask.execute(new FlushLogsRunnable(applicationContext));
    }
}
