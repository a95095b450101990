/*
 * Holds a content URI with the fuelgauge provider command authority and no path.
 */
package unnamed;

import android.net.Uri;

public final class FuelGaugeProviderUri {
  public static final Uri commandUri = new Uri.Builder().scheme("content").authority("com.android.settings.fuelgauge.provider.command").build();
}
