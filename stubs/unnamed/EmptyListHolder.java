// Stand-in for Kotlin's empty collections that the decompiled code reads through the name EmptyListHolder:
// a holder of the real kotlin-stdlib object.
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class EmptyListHolder {
    private EmptyListHolder() {}

    public static final List INSTANCE = EmptyList.INSTANCE;
}
