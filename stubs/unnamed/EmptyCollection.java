// Stand-in for Kotlin's empty collections that the decompiled code reads through the name EmptyCollection:
// a holder of the real kotlin-stdlib object.
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class EmptyCollection {
    private EmptyCollection() {}

    public static final List INSTANCE = EmptyList.INSTANCE;
}
