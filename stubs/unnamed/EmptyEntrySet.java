// Stand-in for Kotlin's empty collections that the decompiled code reads through the name EmptyEntrySet:
// a holder of the real kotlin-stdlib object.
package unnamed;

import java.util.Set;
import kotlin.collections.EmptySet;

public final class EmptyEntrySet {
    private EmptyEntrySet() {}

    public static final Set INSTANCE = EmptySet.INSTANCE;
}
