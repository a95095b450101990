/*
 * Holds one static HashMap that other classes share as a registry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ClientRegistry {
    public static final Map registry = new HashMap();

    static {
        new HashMap();
    }
}
