// Stand-in for kotlin.collections.AbstractList's IteratorImpl: walks a read-only list by index.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator<E> implements Iterator<E> {
    private final ReadOnlyList<E> list;
    private int index;

    public ReadOnlyListIterator(ReadOnlyList<E> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
