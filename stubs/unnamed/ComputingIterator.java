// Stand-in for Guava's AbstractIterator: an iterator whose elements computeNext supplies on demand.
package unnamed;

import java.util.Iterator;

public abstract class ComputingIterator<T> implements Iterator<T> {
    protected abstract T computeNext();

    @Override
    public final boolean hasNext() {
        return true;
    }

    @Override
    public final T next() {
        return computeNext();
    }
}
