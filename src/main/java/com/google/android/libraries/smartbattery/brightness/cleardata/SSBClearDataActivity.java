package com.google.android.libraries.smartbattery.brightness.cleardata;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.android.apps.turbo.R;

import unnamed.AppContext;
import unnamed.BaseActivity;
import unnamed.BrightnessConfigHelper;
import unnamed.BrightnessDatabaseManager;
import unnamed.FlushLogsRunnable;
import unnamed.PackageUtil;
import unnamed.PrefsStore;
import unnamed.ClearDataResetClickListener;
import unnamed.DismissClickListener;

/**
 * Activity that shows the clear data dialog.
 */
public class SSBClearDataActivity extends BaseActivity {

  /**
   * Resets smart brightness as the dialog's reset button does: training restarts after the newest
   * stored interaction and the system curve returns to the default; the logs are then flushed off
   * the calling thread.
   */
  public static void resetSmartBrightness(Context context) {
    PrefsStore prefsStore = PrefsStore.getInstance(context);
    prefsStore.setResetPointId(AppContext.getMaxId(BrightnessDatabaseManager.getInstance(context, prefsStore)));
    new BrightnessConfigHelper(context, new PackageUtil(context)).resetBrightnessConfiguration();
    AsyncTask.execute(new FlushLogsRunnable(context));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ssb_clear_data_dialog);

    // Must follow setContentView; before the layout is inflated, findViewById returns null and
    // attaching the listener throws.
    findViewById(R.id.reset_button).setOnClickListener(new ClearDataResetClickListener(this));

    findViewById(R.id.dismiss_button).setOnClickListener(new DismissClickListener(this));
  }
}
