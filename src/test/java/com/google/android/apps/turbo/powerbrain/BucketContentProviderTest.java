/*
 * Drives the data-saver bucket provider through the content resolver. A set call stores three
 * apps' standby buckets, and the test polls the denylist preferences until the aggregate result
 * appears, expecting only the rarely used, non-exempt app in it. A clear call then empties the
 * stored bucket file, and the test polls until the aggregate key is gone. The flags that turn the
 * denylist levers on and exempt one package are committed before the first call.
 */
package com.google.android.apps.turbo.powerbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import com.google.android.apps.turbo.testing.TestFlags;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DeviceHealthLeversPreferences;

/** The power brain's data-saver bucket provider: standby buckets of other apps become the network denylist. */
@RunWith(RobolectricTestRunner.class)
public class BucketContentProviderTest {
  private static final String BUCKETS = "com.google.android.apps.turbo.powerbrain.datasaver.bucket_provider";
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
  }

  /**
   * Polls up to 200 times, 25 ms apart (about 5 s), so the aggregate result may be written after
   * the provider call returns; it returns null if the result never appears.
   */
  private Set<String> networkDenylist() throws InterruptedException {
    Set<String> denylist = null;
    for (int i = 0; i < 200 && denylist == null; i++) {
      Thread.sleep(25);
      denylist = DeviceHealthLeversPreferences.getDenylistPreferences(app).getStringSet("key_aggregate_result", null);
    }
    return denylist;
  }

  @Test
  public void standbyBucketsDenyNetworkToRarelyUsedAppsUntilCleared() throws Exception {
    // Name/value pairs: one package is allowlisted by name, and "android" goes in the prefix
    // allowlist.
    TestFlags.set("DataSaverConfiguration__data_saver_denylist_enabled", true,
        "DataSaverConfiguration__denylist_package_allowlist", TestFlags.list("com.example.exempt"),
        "DeviceHealthLevers__network_denylist_lever_enabled", true,
        "DeviceHealthLevers__network_denylist_package_prefix_allowlist", TestFlags.list("android"));
    Bundle buckets = new Bundle();
    buckets.putInt("com.example.daily", 10);
    // 40 is UsageStatsManager.STANDBY_BUCKET_RARE. The app at 10 (active) and the allowlisted app
    // at 45 must both stay off the list.
    buckets.putInt("com.example.rare", 40);
    buckets.putInt("com.example.exempt", 45);
    Bundle result = app.getContentResolver().call(BUCKETS, "set_standby_bucket_data", null, buckets);
    // extra_content_size counts every bucket stored, the exempt one included, so it is 3.
    assertEquals(3, result.getInt("extra_content_size"));
    assertEquals(Set.of("com.example.rare"), networkDenylist());

    app.getContentResolver().call(BUCKETS, "clear_standby_bucket_data", null, null);
    assertTrue(app.getSharedPreferences("standby_bucket_data_file", 0).getAll().isEmpty());
    // Same 200 × 25 ms budget, this time waiting for the aggregate key to be removed.
    for (int i = 0; i < 200 && DeviceHealthLeversPreferences.getDenylistPreferences(app).contains("key_aggregate_result"); i++) {
      Thread.sleep(25);
    }
    assertFalse(DeviceHealthLeversPreferences.getDenylistPreferences(app).contains("key_aggregate_result"));
  }
}
