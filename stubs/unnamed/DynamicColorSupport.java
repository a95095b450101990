// Stand-in for Material's DynamicColors, as the thermal TrampolineActivity inlines it: the theme
// attribute naming the dynamic-colour overlay, and the makers and brands (lower case) that support
// dynamic colour before Android 13. The app needs Android 13 or later (minSdkVersion 33), where
// PlatformVersion.isRecent() holds for every device, so no maker or brand is listed.
package unnamed;

import com.google.android.apps.turbo.R;
import java.util.Collections;
import java.util.Map;

public final class DynamicColorSupport {
    public static final int[] THEME_OVERLAY_ATTRS = {R.attr.dynamicColorThemeOverlay};
    public static final Map<String, DeviceCondition> SUPPORTED_MANUFACTURERS = Collections.emptyMap();
    public static final Map<String, DeviceCondition> SUPPORTED_BRANDS = Collections.emptyMap();

    private DynamicColorSupport() {
    }
}
