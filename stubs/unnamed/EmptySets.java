// Stand-in for Kotlin's empty collections that the decompiled code reads through the name EmptySets:
// a holder of the real kotlin-stdlib object.
package unnamed;

import java.util.Set;
import kotlin.collections.EmptySet;

public final class EmptySets {
    private EmptySets() {}

    public static final Set EMPTY_SET = EmptySet.INSTANCE;
}
