// Stand-in for the set of results a GoogleApiClient releases when it disconnects.
package unnamed;

import java.util.Set;
import java.util.WeakHashMap;

public final class ReleasableSet {
    public final Set<Releasable> entries = java.util.Collections.newSetFromMap(new WeakHashMap<>());
}
