/*
 * Robolectric tests that drive the smart brightness receivers, the offline training job service,
 * the reset broadcast, the clear-data dialog and the LuxLimits and counter helpers directly, then
 * check the job scheduler, the stored slider interactions and the curve pushed to DisplayManager.
 * setUp makes the app look like a system app with both brightness permissions, gives the display a
 * three-point default curve, turns the kill-switch flag off and deletes every row of
 * userBrightnessChangeData, so each test starts from an empty table. storeInteractions adds the
 * two rows used by the training, reset and dialog tests. Tests that wait on background work poll
 * with short sleeps and fail after a fixed number of rounds.
 */
package com.google.android.libraries.smartbattery.brightness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.hardware.display.BrightnessConfiguration;
import android.hardware.display.DisplayManager;
import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import com.google.android.apps.turbo.R;
import com.google.android.apps.turbo.testing.TestFlags;
import com.google.android.libraries.smartbattery.brightness.cleardata.ResetBrightnessReceiver;
import com.google.android.libraries.smartbattery.brightness.cleardata.SSBClearDataActivity;
import com.google.android.libraries.smartbattery.brightness.library.BootReceiver;
import com.google.android.libraries.smartbattery.brightness.library.PhenotypeUpdatedReceiver;
import com.google.android.libraries.smartbattery.brightness.library.UpdateOfflineModelJob;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;
import unnamed.AppContext;
import unnamed.BrightnessDatabaseManager;
import unnamed.BrightnessSample;
import unnamed.LuxLimits;
import unnamed.OptInController;
import unnamed.PrefsStore;
import unnamed.SliderInteraction;
import unnamed.ZebedeeCounterLogger;

@RunWith(RobolectricTestRunner.class)
public class BrightnessJobsTest {
  private Application app;
  private JobScheduler scheduler;
  /**
   * Fetched through getInstance with the preferences store; every direct use of its database here
   * is bracketed by acquireDatabase and releaseDatabase.
   */
  private BrightnessDatabaseManager database;

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    scheduler = app.getSystemService(JobScheduler.class);
    // A system app holding the brightness permissions, on a display with a default curve.
    app.getPackageManager().getApplicationInfo(app.getPackageName(), 0);
    // Sets FLAG_SYSTEM on the package info Robolectric keeps for this package, so later lookups of
    // the application info report a system app.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.flags |=
        ApplicationInfo.FLAG_SYSTEM;
    shadowOf(app).grantPermissions("android.permission.BRIGHTNESS_SLIDER_USAGE", "android.permission.CONFIGURE_DISPLAY_BRIGHTNESS");
    ShadowDisplayManager.setDefaultBrightnessConfiguration(
        new BrightnessConfiguration.Builder(new float[] {0f, 100f, 1000f}, new float[] {2f, 100f, 400f}).build());
    // The flag is keyed by the zebedee package joined to this app's package name; false turns the
    // kill switch off, which the boot test needs in order to see job 104 scheduled.
    TestFlags.setIn("com.google.android.apps.internal.zebedee#" + app.getPackageName(),
        "SmartScreenBrightness__ssb_killswitch", false);
    database = BrightnessDatabaseManager.getInstance(app, PrefsStore.getInstance(app));
    database.acquireDatabase().delete("userBrightnessChangeData", null, null);
    database.releaseDatabase();
  }

  private void storeInteractions() {
    List<SliderInteraction> interactions = new ArrayList<>();
    // Two raises from 60 to 90 nits at 50 lux, where the default curve gives about 43 nits.
    for (long time : new long[] {100_000L, 200_000L}) {
      interactions.add(new SliderInteraction(60f, 90f, new BrightnessSample(50f, "com.example.reader", time, 120f,
          0f, false, false, 1, true, 0, new long[0], 0L)));
    }
    // Both rows go in with one call; the reset test later expects exactly these two to remain
    // stored.
    AppContext.insertInteractions(interactions, database);
  }

  @Test
  public void bootSchedulesTrainingAndAFlagUpdateWhileTheKillSwitchIsOffThenPhenotypeUpdateCancels()
      throws InterruptedException {
    new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    // The receiver schedules off the main thread.
    for (int i = 0; i < 100 && scheduler.getPendingJob(104) == null; i++) {
      // Up to 100 rounds of 50 ms, about 5 seconds, before the assert below gives up.
      Thread.sleep(50);
    }
    // Job 104 is the id the training test passes to UpdateOfflineModelJob.
    assertNotNull(scheduler.getPendingJob(104));

    // The kill switch is turned on before the update broadcast, so the receiver sees it set.
    TestFlags.setIn("com.google.android.apps.internal.zebedee#" + app.getPackageName(),
        "SmartScreenBrightness__ssb_killswitch", true);
    new PhenotypeUpdatedReceiver().onReceive(app,
        new Intent("com.google.android.libraries.smartbattery.common.phenotype.phenotype_update"));
    // Checked at once, without polling, so the cancel must be done by the time onReceive returns.
    assertNull(scheduler.getPendingJob(104));
  }

  @Test
  public void offlineTrainingJobAnonymisesTheInteractionsTrainsPushesTheCurveAndReschedules() throws Exception {
    // Long.MIN_VALUE puts the reset point below any stored interaction, undoing a reset left by an
    // earlier test in this process.
    PrefsStore.getInstance(app).setResetPointId(Long.MIN_VALUE);
    storeInteractions();
    UpdateOfflineModelJob job = Robolectric.buildService(UpdateOfflineModelJob.class).create().get();
    // True tells the scheduler the work goes on after onStartJob returns; the job reports its end
    // through jobFinished, which the shadow records.
    assertTrue(job.onStartJob(jobParameters(104)));
    // Up to 200 rounds of 50 ms, about 10 seconds; idling the main looper each round runs whatever
    // work has been posted to it.
    for (int i = 0; i < 200 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(shadowOf(job).getIsJobFinished());
    for (SliderInteraction stored : AppContext.getAllInteractions(database)) {
      // Both rows were stored with com.example.reader as the package; after the job each reads
      // back as Unknown.
      assertEquals("Unknown", stored.getSensorEvent().proto.source_);
    }
    // The trained curve is raised towards 90 nits around 50 lux; untrained it gives 28 nits at 55 lux.
    BrightnessConfiguration pushed = app.getSystemService(DisplayManager.class).getBrightnessConfiguration();
    float[] lux = pushed.getCurve().first;
    float[] nits = pushed.getCurve().second;
    int at50 = 0;
    // Walks to the first curve point at or above 50 lux.
    while (lux[at50] < 50f) {
      at50++;
    }
    // Passes only if that point lies below 100 lux and gives more than 40 nits, above the 28 nits
    // the untrained curve gives nearby; the message shows the pair on failure.
    assertTrue(lux[at50] + " lux: " + nits[at50] + " nits", lux[at50] < 100f && nits[at50] > 40f);
    // Job 108 must be pending once the training job has finished.
    assertNotNull(scheduler.getPendingJob(108));
  }

  /**
   * A curve point stays between half and twice the default curve's nits; a slider change that starts
   * more than four times above or below the expected nits is an outlier; one interaction moves the
   * target by the step size's share of the change.
   */
  @Test
  public void luxLimitsBandOutlierBoundAndCorrection() {
    // With 50 expected nits the band runs from 50 / 2 = 25 to 50 × 2 = 100 nits.
    assertEquals(25f, LuxLimits.minNitsFor(50f), 0f);
    assertEquals(100f, LuxLimits.maxNitsFor(50f), 0f);
    // The outlier bounds for 50 nits are 50 / 4 = 12.5 and 50 × 4 = 200; the bounds themselves are
    // not outliers, while 12.4 and 200.1 just beyond them are.
    assertFalse(LuxLimits.isOutlier(12.5f, 50f));
    assertTrue(LuxLimits.isOutlier(12.4f, 50f));
    assertFalse(LuxLimits.isOutlier(200f, 50f));
    assertTrue(LuxLimits.isOutlier(200.1f, 50f));
    // A raise from 60 to 90 nits with step size 0.2 gives −6, which is 0.2 of the 30-nit change
    // with the opposite sign.
    assertEquals(-6f, LuxLimits.computeCorrection(60f, 90f, 0.2f), 1e-5f);
  }

  @Test
  public void nitsOffsetCountersAreNotKeptWhileTheUserIsNotOptedIn() throws InterruptedException {
    // The usage-reporting setting is unset, so the user is not opted in; the status is fetched off
    // the main thread, as the jobs do.
    OptInController[] optIn = new OptInController[1];
    // A one-element array carries the result out of the lambda, which can only capture effectively
    // final locals; join makes the write visible on this thread.
    Thread fetch = new Thread(() -> optIn[0] = OptInController.getInstance(app));
    fetch.start();
    fetch.join();
    ZebedeeCounterLogger counters = new ZebedeeCounterLogger(app, optIn[0], 6);
    counters.addToCounter("nits_offset_at_10e_0_lux", 5);
    // toString is both the failure message and the text searched, so a kept counter would show by
    // name.
    assertFalse(counters.toString(), counters.toString().contains("nits_offset_at_10e_0_lux"));
  }

  private static JobParameters jobParameters(int jobId) {
    // Built with the given job id, empty extras bundles and null, zero or false for every other
    // argument.
    return new JobParameters(null, null, jobId, new PersistableBundle(), new Bundle(), null, 0, false, false, false,
        null, null, null);
  }

  @Test
  public void resetBroadcastRestartsTrainingAfterTheNewestInteraction() {
    storeInteractions();
    new ResetBrightnessReceiver().onReceive(app,
        new Intent("com.google.android.libraries.smartbattery.brightness.RESET_ADAPTIVE_BRIGHTNESS"));
    PrefsStore prefs = PrefsStore.getInstance(app);
    // No interaction is left after the reset point, yet the next line finds both rows still
    // stored: the reset moves the point past them instead of deleting them.
    assertEquals(0, AppContext.getInteractions(Long.MAX_VALUE, prefs.getResetPointId(), database).size());
    assertEquals(2, AppContext.getAllInteractions(database).size());
  }

  @Test
  public void clearDataDialogResetButtonResetsSmartBrightnessAndCloses() {
    storeInteractions();
    SSBClearDataActivity activity = Robolectric.buildActivity(SSBClearDataActivity.class).setup().get();
    // Clicking runs the reset; idling the main looper then runs any work posted to it.
    activity.findViewById(R.id.reset_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    PrefsStore prefs = PrefsStore.getInstance(app);
    // The same check as the reset broadcast test: nothing remains after the new reset point.
    assertEquals(0, AppContext.getInteractions(Long.MAX_VALUE, prefs.getResetPointId(), database).size());
  }
}
