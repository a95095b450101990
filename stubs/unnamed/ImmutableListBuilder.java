// Stand-in for Guava's ImmutableList.Builder.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Fails on a null element with its index, and build snapshots the elements with List.copyOf or
 * gives EMPTY when nothing was added.
 */
public final class ImmutableListBuilder<E> {
    private final ArrayList<E> contents;

    public ImmutableListBuilder() {
        contents = new ArrayList<>();
    }

    public ImmutableListBuilder(int expectedSize) {
        contents = new ArrayList<>(expectedSize);
    }

    public ImmutableListBuilder<E> add(E element) {
        if (element == null) {
            throw new NullPointerException("at index " + contents.size());
        }
        contents.add(element);
        return this;
    }

    @SafeVarargs
    public final ImmutableListBuilder<E> add(E... elements) {
        for (E element : elements) {
            add(element);
        }
        return this;
    }

    public ImmutableListBuilder<E> addAll(Iterable<? extends E> elements) {
        for (E element : elements) {
            add(element);
        }
        return this;
    }

    public ImmutableList<E> build() {
        return contents.isEmpty() ? ImmutableList.EMPTY : new ImmutableList<>(List.copyOf(contents));
    }
}
