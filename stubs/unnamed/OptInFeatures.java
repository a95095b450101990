// Stand-in for the usage-reporting API's features: the one its opt-in listener registration asks for.
package unnamed;

import com.google.android.gms.common.Feature;

public final class OptInFeatures {
    public static final Feature OPT_IN = new Feature("opt_in_listener", 1L, true);

    private OptInFeatures() {
    }
}
