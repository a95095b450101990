/*
 * Calls the app-usage provider's set and reset methods through the content resolver and checks the
 * shared preferences it writes. A rare-bucket override for one package from one source is stored
 * as expiry|bucket under source:package and is removed by a reset for that source. A request for
 * the active bucket is refused.
 */
package com.google.android.libraries.smartbattery.appusage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DynamicAppStandbyBucketConstraint;

/** Dynamic standby-bucket overrides set and reset by other components through the provider's calls. */
@RunWith(RobolectricTestRunner.class)
public class AppUsageProviderTest {
  private static final String AUTHORITY = "com.google.android.libraries.smartbattery.appusage.provider";
  private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

  /**
   * Builds a set request for one package from one source; the package-name list and the expiry
   * array line up by index, one entry each here.
   */
  private static Bundle request(int bucket, long expiringTime) {
    Bundle extras = new Bundle();
    extras.putString("key_app_standby_bucket_source", "BATTERY_GUARDIAN");
    extras.putStringArrayList("key_app_standby_bucket_package_names", new ArrayList<>(List.of("com.example.game")));
    extras.putLongArray("key_app_standby_bucket_expiring_time_millis", new long[] {expiringTime});
    extras.putInt("key_app_standby_bucket_type", bucket);
    return extras;
  }

  @Test
  public void setStoresTheOverrideAndResetClearsIt() {
    // Expires a minute from now, so the override is still live when it is read back.
    long expires = System.currentTimeMillis() + 60_000;
    Bundle result = resolver.call(AUTHORITY, "method_set_app_standby_bucket", null, request(40, expires));
    assertTrue(result.getBoolean("key_call_result"));
    SharedPreferences prefs = DynamicAppStandbyBucketConstraint.getStandbyBucketPrefs(RuntimeEnvironment.getApplication());
    // The stored value joins the expiry and the bucket with '|', for example 1000060000|40.
    assertEquals(expires + "|40", prefs.getString("BATTERY_GUARDIAN:com.example.game", null));

    Bundle reset = new Bundle();
    // The reset carries only the source, and here it removes the single key stored for it.
    reset.putString("key_app_standby_bucket_source", "BATTERY_GUARDIAN");
    assertTrue(resolver.call(AUTHORITY, "method_reset_app_standby_bucket", null, reset).getBoolean("key_call_result"));
    assertFalse(prefs.contains("BATTERY_GUARDIAN:com.example.game"));
  }

  @Test
  public void unsupportedBucketIsRefused() {
    // Bucket 10 (STANDBY_BUCKET_ACTIVE) is rejected with a false call result rather than an
    // exception.
    Bundle result = resolver.call(AUTHORITY, "method_set_app_standby_bucket", null,
        request(10, System.currentTimeMillis() + 60_000));
    assertFalse(result.getBoolean("key_call_result"));
  }
}
