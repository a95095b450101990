/*
 * Holds the provider's content URI and builds the serving-default form of a key by passing it
 * through Utils.concatMiddle.
 */
package unnamed;

import android.net.Uri;

/** Constants for accessing the provider. */
public final class BatteryContentUris {
  public static final Uri BATTERY_CONTENT_URI =
      Uri.parse("content://com.google.android.apps.turbo.estimated_time_remaining");

  public static String toServingDefaultKey(String key) {
    return Utils.concatMiddle(key, "serving_default_", ":0");
  }
}
