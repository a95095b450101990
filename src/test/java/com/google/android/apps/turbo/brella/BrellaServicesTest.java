/*
 * Tests two on-device training services. One is a scheduled job that deletes stored remaining-time
 * examples by file age, keeping recent ones only while model personalisation is on. The other
 * receives a finished local computation and writes its examples and checkpoint to app storage.
 * Example files are aged through their modification time.
 */
package com.google.android.apps.turbo.brella;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.google.android.apps.turbo.brella.examples.RemainingTimeExampleStoreDataTtlService;
import com.google.android.apps.turbo.brella.trainer.LocalComputationResultHandlingService;
import com.google.android.apps.turbo.testing.TestFlags;
import com.google.android.gms.common.api.Status;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ComputationResultServiceBase;
import unnamed.DataRequest;
import unnamed.ExampleStoreRecord;

@RunWith(RobolectricTestRunner.class)
public class BrellaServicesTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Writes a one-byte example file and back-dates its modification time, which is the age the job
   * reads.
   */
  private File example(String name, long ageMillis) throws Exception {
    File file = new File(app.getFilesDir(), "example_store/remaining_time_personalize_cnn/" + name);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), new byte[] {1});
    file.setLastModified(System.currentTimeMillis() - ageMillis);
    return file;
  }

  private static void runUntilFinished(RemainingTimeExampleStoreDataTtlService job) throws InterruptedException {
    // onStartJob returning true means the work goes on off the main thread, so the job has not
    // finished yet.
    assertTrue(job.onStartJob(null));
    // Polls up to five seconds for the job to report itself finished.
    for (int i = 0; i < 100 && !shadowOf(job).getIsJobFinished(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(shadowOf(job).getIsJobFinished());
  }

  @Test
  public void ttlJobDropsAllExamplesWhilePersonalizationIsOff() throws Exception {
    File recent = example("recent", 60_000L);
    // With personalisation off by default, even a one-minute-old example is deleted.
    runUntilFinished(Robolectric.buildService(RemainingTimeExampleStoreDataTtlService.class).create().get());
    assertFalse(recent.exists());
  }

  @Test
  public void ttlJobDropsOnlyExamplesOlderThanTheRetentionWhilePersonalizationIsOn() throws Exception {
    TestFlags.set("NudgesBatteryEstimates__personalize_model_enabled", true);
    File recent = example("recent", 60_000L);
    // Sixteen days old falls past the retention, while one minute does not.
    File old = example("old", 16 * 86_400_000L);
    runUntilFinished(Robolectric.buildService(RemainingTimeExampleStoreDataTtlService.class).create().get());
    assertTrue(recent.exists());
    assertFalse(old.exists());
  }

  @Test
  public void finishedComputationSavesItsExampleReportAndCheckpoint() throws Exception {
    // A two-byte checkpoint in the cache dir's training folder is what the appcache URI below
    // points to.
    File modelDir = new File(app.getCacheDir(), "training");
    modelDir.mkdirs();
    Files.write(new File(modelDir, "model.ckpt").toPath(), new byte[] {4, 2});
    LocalComputationResultHandlingService service =
        Robolectric.buildService(LocalComputationResultHandlingService.class).create().get();
    ComputationResultServiceBase.ResultBinder binder = (ComputationResultServiceBase.ResultBinder) service.onBind(new Intent());
    // Room for one status from each of the two deliveries.
    BlockingQueue<Status> results = new ArrayBlockingQueue<>(2);
    List<ExampleStoreRecord> examples = List.of(new ExampleStoreRecord("drain", "0.5"));

    // The ftp scheme is rejected at once: poll() without a timeout finds the error already queued.
    binder.deliverResult(new DataRequest(Uri.parse("ftp://host/training")), examples, results::add);
    assertEquals(Status.RESULT_INTERNAL_ERROR, results.poll());
    binder.deliverResult(new DataRequest(Uri.parse("appcache:/training")), examples, results::add);

    // Success arrives asynchronously, so it is awaited for up to five seconds.
    assertEquals(Status.RESULT_SUCCESS, results.poll(5, TimeUnit.SECONDS));
    File storage = new File(app.getFilesDir(), "storage");
    // Each example is written as one line: key, tab, value.
    assertEquals("drain\t0.5\n", new String(Files.readAllBytes(new File(storage, "example_store_report.tsv").toPath())));
    // A length of 2 shows the checkpoint itself was copied.
    assertEquals(2, new File(storage, "model.ckpt").length());
    // The same checkpoint is also placed as the trainer's initial checkpoint.
    assertEquals(2, new File(app.getFilesDir(), "remaining_time_cnn_model_trainer/input/initial.ckpt").length());
  }
}
