/*
 * Sends data saver denylist commands to a settings content provider through ContentResolver.call:
 * setDenylist passes the packages as one ':'-joined string and returns the size the provider
 * reports, while clearDenylist sends a clear command with no arguments. Provider rejections arrive
 * as IllegalArgumentException and are logged rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.collection.ArraySet;

/** Implementation of Framework denylist setting adapter. */
public final class DenylistSettingAdapterImpl implements DenylistSetting {
  private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/devicehealthlevers/networkdenylist/DenylistSettingAdapterImpl");
  private final Context context;
  private static final Uri denylistUri;

  static {
    // Content URI with only a scheme and an authority; both commands use it, and the method name
    // passed to call picks the action.
    Uri build =
            new Uri.Builder()
                    .scheme("content")
                    .authority("com.android.settings.fuelgauge.provider.command")
                    .build();
    build.getClass();
    denylistUri = build;
  }

  public DenylistSettingAdapterImpl(Context context) {
    this.context = context;
  }

  @Override
  public int setDenylist(ArraySet set) {
    set.getClass();
    // For a set of two packages the extra holds both names with one ':' between them; an empty set
    // gives an empty string.
    String packages = ListUtils.joinToString(set, ":", null, null, null, 62);
    Bundle bundle = new Bundle(1);
    bundle.putString("extra_denylist", packages);
    Bundle settingsInfo;
    try {
      settingsInfo =
          context
              .getContentResolver()
              .call(denylistUri, "set_datasaver_denylist", null, bundle);
    } catch (IllegalArgumentException e) {
      logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/networkdenylist/DenylistSettingAdapterImpl", "setDenylist", 30, "DenylistSettingAdapterImpl.kt").log("cannot inject command for %s", packages);
      return -1;
    }
    // A null reply also yields -1, so callers cannot tell it apart from a rejected call.
    return settingsInfo != null ? settingsInfo.getInt("extra_content_size") : -1;
  }

  @Override
  public void clearDenylist() {
    try {
      context.getContentResolver().call(denylistUri, "clear_datasaver_denylist", null, Bundle.EMPTY);
    } catch (IllegalArgumentException e) {
      logger.atWarning().withCause(e).withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/networkdenylist/DenylistSettingAdapterImpl", "clearDenylist", 45, "DenylistSettingAdapterImpl.kt").log("cannot invoke clearDenylist() method");
    }
  }
}
