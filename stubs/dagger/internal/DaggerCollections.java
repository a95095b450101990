// Stand-in for Dagger's DaggerCollections.
package dagger.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DaggerCollections {
    private DaggerCollections() {
    }

    /** A list sized for the given number of adds; for 0 the shared empty list. */
    public static <T> List<T> presizedList(int size) {
        return size == 0 ? Collections.emptyList() : new ArrayList<>(size);
    }
}
