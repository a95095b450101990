package unnamed;

import android.content.Context;
import android.net.Uri;

public interface DataSaverController {

  /**
   * Reading LOADED initializes the interface, which also runs buildBucketUri. BUCKET_URI_BUILT is
   * always true.
   */
  int LOADED = markLoaded();

  static int markLoaded() {
    return 0;
  }

  boolean BUCKET_URI_BUILT = buildBucketUri();

  /** Builds the content URI of the bucket provider; the result is not kept. */
  static boolean buildBucketUri() {
    new Uri.Builder().scheme("content")
        .authority("com.google.android.apps.turbo.powerbrain.datasaver.bucket_provider").build();
    return true;
  }

  /**
   * Updates the DataSaver denylist.
   *
   * @param context Android context.
   */
  void updateDenylist(Context context);

  /**
   * Clear DenyList on data saver service.
   */
  void reset(Context context);
}
