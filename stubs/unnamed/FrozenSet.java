// Stand-in for Guava's ImmutableSet: an unmodifiable, null-free set in insertion order.
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * AbstractSet's removing methods throw only on reaching an element to drop, so clear() on an empty
 * set returns quietly; Guava's ImmutableSet throws UnsupportedOperationException from every
 * mutator.
 */
public final class FrozenSet<E> extends AbstractSet<E> {
    private static final FrozenSet EMPTY = new FrozenSet<>(Collections.emptySet());

    private final Set<E> elements;

    private FrozenSet(Set<E> elements) {
        this.elements = elements;
    }

    @SafeVarargs
    public static <E> FrozenSet<E> of(E... elements) {
        return copyOf(Arrays.asList(elements));
    }

    public static <E> FrozenSet<E> copyOf(E[] elements) {
        return copyOf(Arrays.asList(elements));
    }

    public static <E> FrozenSet<E> copyOf(Iterable<? extends E> elements) {
        if (elements instanceof FrozenSet) {
            return (FrozenSet<E>) elements;
        }
        Set<E> set = new LinkedHashSet<>();
        for (E element : elements) {
            if (element == null) {
                throw new NullPointerException("null element in ImmutableSet");
            }
            set.add(element);
        }
        return set.isEmpty() ? EMPTY : new FrozenSet<>(Collections.unmodifiableSet(set));
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public boolean contains(Object o) {
        return o != null && elements.contains(o);
    }
}
