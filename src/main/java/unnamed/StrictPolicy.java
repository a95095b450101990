/*
 * Pairs the StrictModeFlag set that StrictMode2 tests with a map, keyed by class name, of
 * violation classes that shouldReport leaves unreported; the map starts empty.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StrictPolicy {
    public static final StrictPolicy EMPTY_POLICY = new StrictPolicy(EmptySets.EMPTY_SET);
    public final Set flags;
    public final Map fragmentPolicies;

    public StrictPolicy(Set set) {
        this.flags = set;
        this.fragmentPolicies = new LinkedHashMap();
    }
}
