// Stand-in for androidx.core's BuildCompat as the thermal TrampolineActivity uses it: isRecent() tells
// whether the platform is Android 13 (T) or later, where every device supports dynamic colour.
package unnamed;

import android.os.Build;

public final class PlatformVersion {
    private PlatformVersion() {
    }

    public static boolean isRecent() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
