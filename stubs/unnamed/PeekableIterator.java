// Stand-in for Guava's Iterators.peekingIterator (PeekingImpl): an iterator that can look one element ahead.
package unnamed;

import java.util.Iterator;

/**
 * Lacks Guava's peek() and remove(), so remove() throws UnsupportedOperationException instead of
 * delegating.
 */
public final class PeekableIterator<E> implements Iterator<E> {
    public final Iterator<? extends E> iterator;
    public boolean hasPeeked;
    public E peeked;

    public PeekableIterator(Iterator<? extends E> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return hasPeeked || iterator.hasNext();
    }

    @Override
    public E next() {
        if (!hasPeeked) {
            return iterator.next();
        }
        E result = peeked;
        hasPeeked = false;
        peeked = null;
        return result;
    }
}
