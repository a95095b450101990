// Stand-in for Kotlin's empty collections that the decompiled code reads through the name EmptyCollections:
// a holder of the real kotlin-stdlib object.
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class EmptyCollections {
    private EmptyCollections() {}

    public static final List EMPTY_LIST = EmptyList.INSTANCE;

    public static final List INSTANCE = EmptyList.INSTANCE;
}
