package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

/** Defines the command Uri to communicate with the Fuel Gauge Provider. */
public final class FuelGaugeCommandUri {

  /**
   * Built once at class load with a content scheme and authority, and no path.
   */
  public static final Uri COMMAND_URI =
      new Uri.Builder()
          .scheme(ContentResolver.SCHEME_CONTENT)
          .authority("com.android.settings.fuelgauge.provider.command")
          .build();
}
