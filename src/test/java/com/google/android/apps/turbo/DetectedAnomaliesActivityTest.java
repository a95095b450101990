/*
 * Checks that DetectedAnomaliesActivity, once set up under Robolectric, hides its progress bar and
 * shows its empty view.
 */
package com.google.android.apps.turbo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.google.android.apps.turbo.battery.DetectedAnomaliesActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The legacy anomaly list: with no batterystats dump on the host it shows its empty view. */
@RunWith(RobolectricTestRunner.class)
public class DetectedAnomaliesActivityTest {
  @Test
  public void showsTheEmptyViewWhenNoAppIsFound() throws Exception {
    Activity activity = Robolectric.buildActivity(DetectedAnomaliesActivity.class).setup().get();
    // Polls up to 100 times, 20 ms apart (about 2 s), sleeping so background work can post and
    // idling the main looper to run what was posted. It stops once the empty view is visible.
    for (int i = 0; i < 100 && activity.findViewById(R.id.empty_view).getVisibility() != View.VISIBLE; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // The loop ends on timeout without failing, so both visibilities are asserted here.
    assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
  }
}
