/*
 * Wraps the system DisplayManager and a PackageUtil to check brightness permissions, clear the
 * user brightness configuration and read the platform's default curve. Each call goes straight to
 * DisplayManager, and no state is kept beyond the two fields.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.BrightnessConfiguration;
import android.hardware.display.DisplayManager;
import android.util.Pair;

public final class BrightnessConfigHelper {
    public final DisplayManager displayManager;
    public final PackageUtil settingsHelper;

    public BrightnessConfigHelper(Context context, PackageUtil packageUtil) {
        // "display" is the name of the display system service, so the cast to DisplayManager
        // holds.
        this.displayManager = (DisplayManager) context.getSystemService("display");
        this.settingsHelper = packageUtil;
    }

    public final boolean hasBrightnessPermissions() {
        // All three checks must pass: the app must be a system app and hold both permissions. The
        // checks short-circuit in that order.
        return this.settingsHelper.isSelfSystemApp() && this.settingsHelper.hasPermission("android.permission.BRIGHTNESS_SLIDER_USAGE") && this.settingsHelper.hasPermission("android.permission.CONFIGURE_DISPLAY_BRIGHTNESS");
    }

    public final void resetBrightnessConfiguration() {
        // Passing null clears the configuration that was set, so the display goes back to its
        // default behaviour.
        this.displayManager.setBrightnessConfiguration(null);
    }

    public final CurvePoints getDefaultCurve() {
        BrightnessConfiguration defaultBrightnessConfiguration = this.displayManager.getDefaultBrightnessConfiguration();
        if (defaultBrightnessConfiguration != null) {
            Pair<float[], float[]> curve = defaultBrightnessConfiguration.getCurve();
            return new CurvePoints((float[]) curve.first, (float[]) curve.second);
        }
        // Callers must handle null when the platform offers no default configuration.
        return null;
    }
}
