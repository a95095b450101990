/*
 * Sends a clear request to the data saver bucket provider through ContentResolver.call, using the
 * application context's resolver. A null context, or a RuntimeException from the call, is logged
 * as a warning and the method returns normally, so such exceptions do not reach callers.
 * LaunchTsEightDaysLiteModel sends its set calls to the same provider URI.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/** Talks to data saver's bucket provider. */
public final class BucketDataInjector {
  public static final GoogleLogger LOG =
      GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/model/DataInjectorUtils");

  /** Provider method that clears the bucket data. */
  private static final String CLEAR_BUCKET_DATA_METHOD = "clear_standby_bucket_data";

  /**
   * The URI carries only the content scheme and the provider authority, with no path; both the
   * clear and the set calls go to it.
   */
  static final Uri bucketUri =
      new Uri.Builder()
          .scheme("content")
          .authority("com.google.android.apps.turbo.powerbrain.datasaver.bucket_provider")
          .build();

  /** Asks the bucket provider to clear its standby bucket data. */
  public static void clearBucketData(Context context) {
    if (context == null) {
      ((LoggingApi) ((LoggingApi) LOG.atWarning())
              .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/DataInjectorUtils",
                  "clearBucketData", 30, "DataInjectorUtils.java"))
          .log("clearBucketData: context is null");
      return;
    }
    try {
      context
          .getApplicationContext()
          .getContentResolver()
          .call(BucketDataInjector.bucketUri, BucketDataInjector.CLEAR_BUCKET_DATA_METHOD, null,
              null);
    } catch (RuntimeException e) {
      ((LoggingApi) ((LoggingApi) ((LoggingApi) LOG.atWarning()).withCause(e))
              .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/model/DataInjectorUtils",
                  "clearBucketData", 40, "DataInjectorUtils.java"))
          .log("clearBucketData failed");
    }
  }
}
