/*
 * Pushes a package denylist to the system Settings app through a content provider call, or clears
 * it. setDenylist joins the packages with ':' into one string extra and returns the size the
 * provider reports, or -1 if there is no result bundle or the call is rejected. clearDenylist
 * sends an empty bundle. It logs failures and does not rethrow them.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.collection.ArraySet;

public final class DataSaverDenylistImpl implements DenylistSettingAdapter {
    private final Context context;
    private static final Uri COMMAND_URI;
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/devicehealthlevers/networkdenylist/DenylistSettingAdapterImpl");

    static {
        // The command URI has only a scheme and authority, and the method name passed to call
        // selects the operation.
        Uri uri = new Uri.Builder().scheme("content").authority("com.android.settings.fuelgauge.provider.command").build();
        uri.getClass();
        COMMAND_URI = uri;
    }

    public DataSaverDenylistImpl(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final int setDenylist(ArraySet packages) {
        packages.getClass();
        // For example, the set {a, b} becomes "a:b" in the extra_denylist value, in the set's
        // iteration order.
        String joined = CollectionUtils.joinToString(packages, ":", null, null, null, 62);
        Bundle bundle = new Bundle(1);
        bundle.putString("extra_denylist", joined);
        try {
            Uri commandUri = COMMAND_URI;
            ContentResolver resolver = context.getContentResolver();
            Bundle result = resolver.call(commandUri, "set_datasaver_denylist", null, bundle);
            // A null result bundle is reported as -1, the same value used when the call throws.
            if (result != null) {
                return result.getInt("extra_content_size");
            }
            return -1;
        } catch (IllegalArgumentException e) {
            LOGGER.atSevere().withCause(e).withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/networkdenylist/DenylistSettingAdapterImpl", "setDenylist", 30, "DenylistSettingAdapterImpl.kt").log("cannot inject command for %s", joined);
            return -1;
        }
    }

    @Override
    public final void clearDenylist() {
        try {
            Uri commandUri = COMMAND_URI;
            ContentResolver resolver = context.getContentResolver();
            // The returned bundle is ignored, so the caller gets no status from a clear.
            resolver.call(commandUri, "clear_datasaver_denylist", null, Bundle.EMPTY);
        } catch (IllegalArgumentException e) {
            LOGGER.atSevere().withCause(e).withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/networkdenylist/DenylistSettingAdapterImpl", "clearDenylist", 45, "DenylistSettingAdapterImpl.kt").log("cannot invoke clearDenylist() method");
        }
    }
}
