/*
 * Drives the clear-data screen in Robolectric. The test first marks the app's own package as a
 * system app and grants it the two brightness permissions, then builds the activity. It expects
 * the brightness link container to hold one child whose button starts the brightness library's
 * clear-data activity. It then confirms the clear-all dialog and expects the screen to be
 * finishing.
 */
package com.google.android.apps.turbo.cleardata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.ViewGroup;
import com.google.android.apps.turbo.R;
import com.google.android.libraries.smartbattery.brightness.cleardata.SSBClearDataActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ClearDataActivityTest {

  @Test
  public void brightnessRowOpensItsDialogAndConfirmingClearAllFinishes() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The flag is set on Robolectric's stored package info for this app, so the activity sees a
    // system app when it is created; both this and the permission grant come before setup().
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.flags |=
        ApplicationInfo.FLAG_SYSTEM;
    shadowOf(app).grantPermissions("android.permission.BRIGHTNESS_SLIDER_USAGE", "android.permission.CONFIGURE_DISPLAY_BRIGHTNESS");
    ClearDataActivity activity = Robolectric.buildActivity(ClearDataActivity.class).setup().get();

    ViewGroup brightnessRow = activity.findViewById(R.id.clear_data_link_conainer);
    assertEquals(1, brightnessRow.getChildCount());
    activity.findViewById(R.id.adaptive_brightness_button).performClick();
    assertEquals(SSBClearDataActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

    activity.findViewById(R.id.clear_data_all_button).performClick();
    AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling runs whatever the positive button's handling posted to the main looper, and the
    // finishing check has to come after it.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }
}
