// Stand-in for Guava's ImmutableList: an unmodifiable, null-free list, held in java.util's List.copyOf.
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;

/**
 * Wraps a java.util list that rejects nulls. copyOf returns an ImmutableList argument as it is and
 * sends any other input through ImmutableListBuilder. Null queries give false or -1 instead of
 * reaching the list.
 */
public class ImmutableList<E> extends AbstractList<E> implements RandomAccess {
    /** ImmutableCollection's spliterator characteristics. */
    public static final int FLAGS = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED;
    public static final ImmutableList EMPTY = new ImmutableList<>(List.of());

    private final List<E> elements;

    ImmutableList(List<E> elements) {
        this.elements = elements;
    }

    @SafeVarargs
    public static <E> ImmutableList<E> of(E... elements) {
        return elements.length == 0 ? EMPTY : new ImmutableList<>(List.of(elements));
    }

    public static <E> ImmutableList<E> copyOf(Iterable<? extends E> elements) {
        if (elements instanceof ImmutableList) {
            return (ImmutableList<E>) elements;
        }
        ImmutableListBuilder<E> builder = new ImmutableListBuilder<>();
        return builder.addAll(elements).build();
    }

    public static <E> ImmutableList<E> copyOf(E[] elements) {
        return of(elements.clone());
    }

    public static <E> ImmutableListBuilder<E> builderWithExpectedSize(int expectedSize) {
        return new ImmutableListBuilder<>(expectedSize);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public boolean contains(Object o) {
        return o != null && elements.contains(o);
    }

    @Override
    public int indexOf(Object o) {
        return o == null ? -1 : elements.indexOf(o);
    }

    @Override
    public Object[] toArray() {
        return elements.toArray();
    }

    @Override
    public String toString() {
        return Arrays.toString(elements.toArray());
    }
}
