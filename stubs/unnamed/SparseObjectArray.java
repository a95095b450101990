// Stand-in for androidx.collection's SparseArrayCompat: int keys kept sorted in keys[0..size), each
// value at its key's index; a removed entry's value would be SparseArrayConstants.DELETED.
package unnamed;

import java.util.Arrays;

public final class SparseObjectArray {
    public int[] keys;
    public Object[] values;
    public int size;

    public SparseObjectArray(int initialCapacity) {
        keys = new int[Math.max(initialCapacity, 1)];
        values = new Object[keys.length];
    }

    public void put(int key, Object value) {
        int index = SparseArrayHelpers.binarySearch(keys, size, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        index = ~index;
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(keys, index, keys, index + 1, size - index);
        System.arraycopy(values, index, values, index + 1, size - index);
        keys[index] = key;
        values[index] = value;
        size++;
    }

    public int keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }
}
