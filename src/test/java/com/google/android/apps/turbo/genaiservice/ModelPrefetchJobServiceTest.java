package com.google.android.apps.turbo.genaiservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import com.google.android.apps.turbo.genaiservice.callback.ModelPrefetchJobService;
import com.google.android.apps.turbo.testing.JobWork;
import com.google.android.apps.turbo.testing.TestFlags;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelPrefetchJobServiceTest {

  @Test
  public void prefetchJobScheduledWhileTheFeatureIsOffCancelsItselfOncePrefetchIsDisabled() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    JobScheduler scheduler = app.getSystemService(JobScheduler.class);
    TestFlags.set("BatteryAdvancedInfo__battery_advanced_info_enabled", true);
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, done) -> ModelPrefetchJobService.Companion.scheduleJobIfNeeded(app, done));
    JobInfo prefetch = scheduler.getPendingJob(800);
    assertEquals(ModelPrefetchJobService.class.getName(), prefetch.getService().getClassName());
    assertEquals(JobInfo.NETWORK_TYPE_UNMETERED, prefetch.getNetworkType());
    assertEquals(7_200_000L, prefetch.getIntervalMillis());

    TestFlags.set("BatteryAdvancedInfo__model_prefetch_enabled", false);
    ModelPrefetchJobService job = Robolectric.buildService(ModelPrefetchJobService.class).create().get();
    assertFalse(job.onStartJob(new JobWork(800).params));
    assertNull(scheduler.getPendingJob(800));
  }
}
