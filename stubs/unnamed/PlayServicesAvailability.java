// Stand-in for Play services' availability check (GooglePlayServicesUtilLight.ensurePlayServicesAvailable):
// throws unless the Play services package is installed and enabled.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class PlayServicesAvailability {
    private PlayServicesAvailability() {}

    public static void ensureAvailable(Context context)
            throws PlayServicesRepairableException, PlayServicesNotAvailableException {
        ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new PlayServicesNotAvailableException(1); // SERVICE_MISSING
        }
        if (!info.enabled) {
            throw new PlayServicesRepairableException(3, "Google Play services is disabled"); // SERVICE_DISABLED
        }
    }
}
