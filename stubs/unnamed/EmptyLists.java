// Stand-in for Kotlin's empty collections that the decompiled code reads through the name EmptyLists:
// a holder of the real kotlin-stdlib object.
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class EmptyLists {
    private EmptyLists() {}

    public static final List EMPTY_LIST = EmptyList.INSTANCE;
}
