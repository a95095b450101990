// Stand-in for GMS's GoogleApiClient base: every client made in the process.
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class BaseApiClient {
    public static final Set<BaseApiClient> allClients = Collections.newSetFromMap(new WeakHashMap<>());
}
