// Stand-in for androidx.collection's ContainerHelpers: binary search over the first size entries.
package unnamed;

import java.util.Arrays;

public final class SparseArrayHelpers {
    private SparseArrayHelpers() {
    }

    /** The key's index, or the bitwise complement of where it would be inserted. */
    public static int binarySearch(int[] keys, int size, int key) {
        return Arrays.binarySearch(keys, 0, size, key);
    }
}
