// Stand-in for androidx.collection.ArraySet: a set kept in two arrays sorted by hash code (hashes[i]
// is the hash of array[i], null hashing to 0), searched by binary search. The arrays and size are
// public, as the library's own helpers copied into the app read them.
package androidx.collection;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ArraySet<E> extends AbstractSet<E> {
    public int[] hashes;
    public Object[] array;
    public int size;

    public ArraySet() {
        this(0);
    }

    public ArraySet(int capacity) {
        hashes = new int[capacity];
        array = new Object[capacity];
    }

    public ArraySet(Collection<? extends E> items) {
        // A null collection throws here, while the library's constructor treats null as empty.
        this(items.size());
        addAll(items);
    }

    /** The index of key, or the complement of where it would go. */
    private int indexOf(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        int index = Arrays.binarySearch(hashes, 0, size, hash);
        if (index < 0 || Objects.equals(key, array[index])) {
            return index;
        }
        int end = index + 1;
        for (; end < size && hashes[end] == hash; end++) {
            if (Objects.equals(key, array[end])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (Objects.equals(key, array[i])) {
                return i;
            }
        }
        return ~end;
    }

    @Override
    public boolean contains(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public boolean add(E element) {
        int index = indexOf(element);
        if (index >= 0) {
            return false;
        }
        index = ~index;
        if (size == hashes.length) {
            // The library grows to 4, then 8, then by half; here the step after 4 gives 6.
            int capacity = size < 4 ? 4 : size + (size >> 1);
            hashes = Arrays.copyOf(hashes, capacity);
            array = Arrays.copyOf(array, capacity);
        }
        System.arraycopy(hashes, index, hashes, index + 1, size - index);
        System.arraycopy(array, index, array, index + 1, size - index);
        hashes[index] = element == null ? 0 : element.hashCode();
        array[index] = element;
        size++;
        return true;
    }

    private void removeAt(int index) {
        size--;
        // The library shrinks its arrays when few items are left; these arrays never shrink.
        System.arraycopy(hashes, index + 1, hashes, index, size - index);
        System.arraycopy(array, index + 1, array, index, size - index);
        array[size] = null;
    }

    @Override
    public boolean remove(Object key) {
        int index = indexOf(key);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Iterator<E> iterator() {
        return new Iterator<E>() {
            private int next;
            private boolean canRemove;

            @Override
            public boolean hasNext() {
                return next < size;
            }

            @Override
            @SuppressWarnings("unchecked")
            public E next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                canRemove = true;
                return (E) array[next++];
            }

            @Override
            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                canRemove = false;
                removeAt(--next);
            }
        };
    }
}
